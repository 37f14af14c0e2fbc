/*
 * Tests SecuritySdk.start from end to end: config validation, signature trust against a Base64
 * SHA-256 of the signing certificate, threat broadcasts carrying a code and a message, and the
 * screen-lock flags kept in a PreferenceStore through DispatchHolder. Before each test the app is
 * signed with a fixed certificate and a receiver records each threat as "code message". The
 * signing and hash helpers are shared with the other test classes in the package.
 */
package app.security2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.util.Base64;

import app.core.IntentNotifier;
import app.core.Flag;
import app.events.KeyBundle;
import app.holder.TypeTaggedHolder;
import app.plugin.DispatchHolder;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class SecuritySdkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> threats = new ArrayList<>();

    // The host's part: the app is installed signed with this certificate, as on a device.
    static final Signature CERTIFICATE = new Signature(new byte[]{48, 1, 2, 3});

    /**
     * Replaces the signing info of the app's own package in the package manager shadow, so later
     * signature reads see CERTIFICATE.
     */
    static void signApp(Context context) {
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(new Signature[]{CERTIFICATE});
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signingInfo = signing;
    }

    static String certificateHash() throws Exception {
        // The trusted-hash format the config expects: SHA-256 of the certificate bytes,
        // Base64-encoded on one line.
        return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(CERTIFICATE.toByteArray()), Base64.NO_WRAP);
    }

    @Before
    public void listen() {
        signApp(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                threats.add(intent.getIntExtra("code", -1) + " " + intent.getStringExtra("message"));
            }
        }, new IntentFilter("app.security2.THREAT"), Context.RECEIVER_NOT_EXPORTED);
    }

    private static KeyBundle config(String tag, String... aliases) {
        return new KeyBundle(tag, aliases);
    }

    private static String hash(int size) {
        // A well-formed Base64 value of the given byte length. Thirty-two bytes matches a SHA-256
        // length and 16 does not.
        return Base64.encodeToString(new byte[size], Base64.NO_WRAP);
    }

    private byte[] storedFlags() {
        // A new holder over a new store reads back what was persisted, not any in-memory state.
        return (byte[]) new DispatchHolder(new PreferenceStore(context)).primary;
    }

    @Test
    public void startRunsEveryCheckerAndBroadcastsItsThreats() throws Exception {
        SecuritySdk.start(context, config(context.getPackageName(), certificateHash()));
        shadowOf(Looper.getMainLooper()).idle();
        // On the default, insecure device, start reports code 1, and a matching hash raises no
        // signature threat.
        assertTrue(threats.toString(), threats.contains("1 no secure screen lock"));
        assertFalse(threats.toString(), threats.contains("0 app signature not trusted"));
    }

    @Test
    public void appSignedWithAnotherCertificateIsReported() {
        SecuritySdk.start(context, config(context.getPackageName(), hash(32)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(threats.toString(), threats.contains("0 app signature not trusted"));
    }

    @Test
    public void badConfigIsRejectedAndNothingStarts() {
        // The bad cases are a null tag, no hashes, a second hash only 16 bytes long, and a hash
        // that is not Base64. Each one must throw synchronously.
        for (KeyBundle bad : new KeyBundle[]{config(null, hash(32)), config("pkg"), config("pkg", hash(32), hash(16)), config("pkg", "not base64!")}) {
            assertThrows(IllegalArgumentException.class, () -> SecuritySdk.start(context, bad));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Even after the looper runs, nothing was broadcast, so a rejected config starts no
        // checks.
        assertEquals(List.of(), threats);
    }

    @Test
    public void screenLockStoresItsFlagsAndReportsALockEnabled() {
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsDeviceSecure(true);
        SecuritySdk.start(context, config(context.getPackageName(), hash(32)));
        // With the device secure but no lock enabled, the first byte is 2.
        assertArrayEquals(new byte[]{2, 0}, storedFlags());

        IntentNotifier notifier = new IntentNotifier();
        notifier.holder = new TypeTaggedHolder(new Flag(), 0);
        notifier.broadcastManager = context;
        // The guard takes the keyguard, the flag store and the notifier.
        new DeviceSecurityGuard(new TypeTaggedHolder(keyguard, 24), new DispatchHolder(new PreferenceStore(context)), notifier).setLockEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Enabling the lock adds the value 1 to the existing 2, giving 3.
        assertArrayEquals(new byte[]{3, 0}, storedFlags());
        assertTrue(threats.toString(), threats.contains("0 screen lock enabled"));
        // A secure device must not also report a missing lock.
        assertFalse(threats.contains("1 no secure screen lock"));
    }

    @Test
    public void flagStoreKeepsEachBitAcrossHolders() {
        DispatchHolder flags = new DispatchHolder(new PreferenceStore(context));
        flags.updateBitFlag(Flags.LOCK_ENABLED, true);
        flags.updateBitFlag(Flags.DEVICE_SECURE, true);
        flags.updateBitFlag(Flags.LOCK_ENABLED, false);
        // Setting and then clearing LOCK_ENABLED leaves only DEVICE_SECURE's bit, 2, so each bit
        // changes independently of the others.
        assertArrayEquals(new byte[]{2, 0}, storedFlags());
    }
}
