/*
 * Tests the keystore-backed checks against a DeviceKeyStore installed as the "AndroidKeyStore"
 * provider and removed after each test. It covers the support answer SentryAdapter gives (READY,
 * NOT_READY, UNAVAILABLE) and KeystoreKeyManager key validation. It also covers key reset through
 * DeviceSecurityGuard and the key-pair integrity check in SecureKeyManager. That check reports one
 * boolean and sends a THREAT broadcast, which the receiver registered before each test counts.
 */
package app.security2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.core.Flag;
import app.holder.TypeTaggedHolder;
import app.telemetry.SentryAdapter;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Security;

import javax.crypto.spec.SecretKeySpec;

import keystore.DeviceKeyStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeystoreChecksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counted by the receiver from listen(); it is read only after idling the main looper, which
     * delivers the broadcasts.
     */
    private int threats;

    // The host's setup: the device keystore, its keys inside secure hardware or not.
    private static DeviceKeyStore device(boolean insideSecureHardware) {
        // The old provider is removed first because Security.addProvider does not add a provider
        // whose name is already installed.
        Security.removeProvider("AndroidKeyStore");
        DeviceKeyStore device = new DeviceKeyStore(insideSecureHardware);
        Security.addProvider(device);
        return device;
    }

    @After
    public void removeDevice() {
        // Leaves no device keystore behind, which the UNAVAILABLE case without any keystore relies
        // on.
        Security.removeProvider("AndroidKeyStore");
    }

    private static byte[] keyBytes(KeystoreKeyManager manager) throws Exception {
        return manager.loadKey().getEncoded();
    }

    @Test
    public void hardwareKeystoreSupportCreatesTheKeyAndAsksWhereItLives() {
        DeviceKeyStore device = device(true);
        // With hardware-backed keys the check creates the key itself, leaving one entry.
        assertEquals(FeatureSupport.READY, new SentryAdapter(context, 29).checkFeatureSupport());
        assertEquals(1, device.entries.size());
    }

    @Test
    public void keystoreSupportAnswersForSoftwareKeysBadKeysAndNoKeystore() throws Exception {
        assertEquals(FeatureSupport.UNAVAILABLE, new SentryAdapter(context, 29).checkFeatureSupport());

        DeviceKeyStore device = device(false);
        SentryAdapter check = new SentryAdapter(context, 29);
        // Keys held outside secure hardware give NOT_READY rather than UNAVAILABLE.
        assertEquals(FeatureSupport.NOT_READY, check.checkFeatureSupport());
        KeystoreKeyManager manager = KeyStoreHelper.getManager();
        // These bytes are compared at the end to show that later checks keep the existing key.
        byte[] created = keyBytes(manager);
        // Below API 31 the plain manager answers from the same KeyInfo.
        assertFalse(new KeystoreKeyManager(manager.config, manager.androidKeyStore).isReady());
        // Flipping the flag on the same store changes the answer without creating a new key.
        device.insideSecureHardware = true;
        assertEquals(FeatureSupport.READY, check.checkFeatureSupport());
        assertTrue(new KeystoreKeyManager(manager.config, manager.androidKeyStore).isReady());
        assertArrayEquals("an existing key is kept", created, keyBytes(manager));

        // A key of another size under the alias fails validation.
        manager.androidKeyStore.setEntry(manager.config.label, new KeyStore.SecretKeyEntry(new SecretKeySpec(new byte[32], "AES")),
                new KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT).build());
        // A 32-byte AES key under the alias fails validation and gives UNAVAILABLE.
        assertEquals(FeatureSupport.UNAVAILABLE, check.checkFeatureSupport());

        KeyStore other = KeyStore.getInstance("PKCS12");
        other.load(null);
        // The constructor rejects a keystore that is not the device one.
        assertThrows(IllegalArgumentException.class, () -> new KeystoreKeyManager(manager.config, other));
    }

    @Test
    public void keyResetDeletesTheKeyAndCreatesANewOne() throws Exception {
        device(true);
        KeystoreKeyManager manager = KeyStoreHelper.getManager();
        // Two resets in a row must leave a key whose bytes differ from the key read between them,
        // with the manager ready afterwards.
        DeviceSecurityGuard.deleteKeyEntry(manager);
        byte[] first = keyBytes(manager);
        DeviceSecurityGuard.deleteKeyEntry(manager);
        assertFalse(java.util.Arrays.equals(first, keyBytes(manager)));
        assertTrue(manager.isReady());
    }

    @Test
    public void failingDeleteRaisesTheKeystoreError() throws Exception {
        DeviceKeyStore device = device(true);
        KeystoreKeyManager manager = KeyStoreHelper.getManager();
        manager.createKey();
        // A device keystore that refuses to delete.
        KeyStore refusing = new KeyStore(new DeviceKeyStore.Store(device) {
            @Override
            public void engineDeleteEntry(String alias) throws KeyStoreException {
                throw new KeyStoreException("refused");
            }
        }, device, "AndroidKeyStore") {
        };
        refusing.load(null);
        // The refused delete comes back as a ConfigException whose message starts with the code
        // checked below.
        ConfigException error = assertThrows(ConfigException.class,
                () -> DeviceSecurityGuard.deleteKeyEntry(new KeystoreKeyManager(manager.config, refusing)));
        assertTrue(error.getMessage(), error.getMessage().startsWith("-7772"));
        // The existing entry is still there after the failed delete.
        assertEquals(1, device.entries.size());
    }

    @Before
    public void listen() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                threats++;
            }
        }, new IntentFilter("app.security2.THREAT"), Context.RECEIVER_NOT_EXPORTED);
    }

    private SecureKeyManager keyPairCheck() {
        IntentNotifier notifier = new IntentNotifier();
        notifier.holder = new TypeTaggedHolder(new Flag(), 0);
        notifier.broadcastManager = context;
        // The notifier sends to the application context, so tampering reaches the THREAT receiver.
        return new SecureKeyManager(new TaskContext(), notifier, context, null);
    }

    // The one result the check reports: true when it looks tampered.
    private boolean reported(SecureKeyManager check) throws Exception {
        JSONObject report = new JSONObject();
        for (JsonSerializable item : check.collected) {
            item.writeTo(report);
        }
        // Exactly one key is reported, whatever its name, and its boolean is the verdict.
        assertEquals(report.toString(), 1, report.length());
        return report.getBoolean(report.keys().next());
    }

    @Test
    public void keyPairIntegrityCreatesThePairThenChecksItEachRun() throws Exception {
        DeviceKeyStore device = device(true);
        SecureKeyManager first = keyPairCheck();
        first.initialize(context);
        assertFalse(reported(first));
        assertEquals(1, device.entries.size());
        assertNotNull(first.keyStorage.loadPublicKey());
        // Kept to show that a second run reuses this same entry instead of creating a new pair.
        KeyStore.Entry pair = device.entries.values().iterator().next();

        SecureKeyManager later = keyPairCheck();
        later.initialize(context);
        assertFalse(reported(later));
        assertEquals("the pair is kept", pair, device.entries.values().iterator().next());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, threats);
    }

    @Test
    public void keyPairMissingFromTheKeystoreIsReportedAsTampering() throws Exception {
        DeviceKeyStore device = device(true);
        keyPairCheck().initialize(context);
        // Clearing the device entries leaves the stored public key in place, so the next run finds
        // the pair missing.
        device.entries.clear();
        SecureKeyManager check = keyPairCheck();
        check.initialize(context);
        assertTrue(reported(check));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, threats);
    }

    @Test
    public void savedPublicKeyOfAnotherPairIsReportedAsTampering() throws Exception {
        device(true);
        SecureKeyManager first = keyPairCheck();
        first.initialize(context);
        // An RSA pair from the JDK provider instead of the device keystore; saving its public key
        // makes the stored key disagree with the device pair.
        KeyPairGenerator other = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        other.initialize(1024);
        first.keyStorage.savePublicKey(other.generateKeyPair().getPublic());
        SecureKeyManager check = keyPairCheck();
        check.initialize(context);
        assertTrue(reported(check));
    }
}
