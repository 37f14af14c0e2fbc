package app.security2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;

import app.telemetry.SentryAdapter;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Security;

import javax.crypto.spec.SecretKeySpec;

import keystore.DeviceKeyStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeystoreChecksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // The host's setup: the device keystore, its keys inside secure hardware or not.
    private static DeviceKeyStore device(boolean insideSecureHardware) {
        Security.removeProvider("AndroidKeyStore");
        DeviceKeyStore device = new DeviceKeyStore(insideSecureHardware);
        Security.addProvider(device);
        return device;
    }

    @After
    public void removeDevice() {
        Security.removeProvider("AndroidKeyStore");
    }

    private static byte[] keyBytes(KeystoreKeyManager manager) throws Exception {
        return manager.loadKey().getEncoded();
    }

    @Test
    public void hardwareKeystoreSupportCreatesTheKeyAndAsksWhereItLives() {
        DeviceKeyStore device = device(true);
        assertEquals(FeatureSupport.READY, new SentryAdapter(context, 29).checkFeatureSupport());
        assertEquals(1, device.entries.size());
    }

    @Test
    public void keystoreSupportAnswersForSoftwareKeysBadKeysAndNoKeystore() throws Exception {
        assertEquals(FeatureSupport.UNAVAILABLE, new SentryAdapter(context, 29).checkFeatureSupport());

        DeviceKeyStore device = device(false);
        SentryAdapter check = new SentryAdapter(context, 29);
        assertEquals(FeatureSupport.NOT_READY, check.checkFeatureSupport());
        KeystoreKeyManager manager = KeyStoreHelper.getManager();
        byte[] created = keyBytes(manager);
        // Below API 31 the plain manager answers from the same KeyInfo.
        assertFalse(new KeystoreKeyManager(manager.config, manager.androidKeyStore).isReady());
        device.insideSecureHardware = true;
        assertEquals(FeatureSupport.READY, check.checkFeatureSupport());
        assertTrue(new KeystoreKeyManager(manager.config, manager.androidKeyStore).isReady());
        assertArrayEquals("an existing key is kept", created, keyBytes(manager));

        // A key of another size under the alias fails validation.
        manager.androidKeyStore.setEntry(manager.config.label, new KeyStore.SecretKeyEntry(new SecretKeySpec(new byte[32], "AES")),
                new KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT).build());
        assertEquals(FeatureSupport.UNAVAILABLE, check.checkFeatureSupport());

        KeyStore other = KeyStore.getInstance("PKCS12");
        other.load(null);
        assertThrows(IllegalArgumentException.class, () -> new KeystoreKeyManager(manager.config, other));
    }

    @Test
    public void keyResetDeletesTheKeyAndCreatesANewOne() throws Exception {
        device(true);
        KeystoreKeyManager manager = KeyStoreHelper.getManager();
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
        ConfigException error = assertThrows(ConfigException.class,
                () -> DeviceSecurityGuard.deleteKeyEntry(new KeystoreKeyManager(manager.config, refusing)));
        assertTrue(error.getMessage(), error.getMessage().startsWith("-7772"));
        assertEquals(1, device.entries.size());
    }
}
