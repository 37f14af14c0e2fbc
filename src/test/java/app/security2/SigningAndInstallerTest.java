/*
 * Tests SignatureChecker, the installed-app scan run through SecuritySdk.start and through
 * InstallerScanTask, and PlatformBridge's hand-off of flagged apps to the handler's messenger.
 * Signing is set by replacing the package's signing info with chosen signers and a rotation
 * history. Trusted hashes are Base64 SHA-256 digests of certificate bytes. The scan tests install
 * one app per flag rule and per pass rule, then check which names are broadcast and what the
 * report holds. A receiver registered before each test keeps every threat intent whole.
 */
package app.security2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.util.Base64;

import app.bluetooth.DeviceWrapper;
import app.core.IntentNotifier;
import app.core.TaskContext;
import app.core.Flag;
import app.events.KeyBundle;
import app.holder.TypeTaggedHolder;
import app.platform.bridge.PlatformBridge;
import app.plugin.DispatchHolder;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import messaging.BinaryMessenger;
import model.FlaggedPackage;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import pigeon.SuspiciousAppData;
import pigeon.TalsecFlutterApi;
import talsec.TalsecHandler;

@RunWith(RobolectricTestRunner.class)
public class SigningAndInstallerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PackageManager pm = context.getPackageManager();
    private final List<Intent> threats = new ArrayList<>();

    // A self-signed certificate (CN=Signer, serial 4242), as an app's signing certificate.
    private static final Signature CERTIFICATE = new Signature(Base64.decode("MIIBZjCCAQugAwIBAgICEJIwCgYIKoZIzj0EAwIwETEPMA0GA1UEAwwGU2lnbmVyMB4XDTI2MTIxNjE2Mzg1NVoXDTM2MTIxMzE2Mzg1NVowETEPMA0GA1UEAwwGU2lnbmVyMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEt9n7CS+cSMsI3+TLhOUa39Zpb0USpENls4qF9uc64n9XDq2TufCAR2eZcMeOECkf17g7Gn5XUldkhnGePKwE8qNTMFEwHQYDVR0OBBYEFMZct2Y+N/30SIVTuplEdlvjsp55MB8GA1UdIwQYMBaAFMZct2Y+N/30SIVTuplEdlvjsp55MA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSQAwRgIhALSJBDgnOcb9LtAhIPewMw543Fhcq37AzKbpXBPKdc4+AiEApiN60lV59TrSUoHHnCTTk2bkMo9imuzurEbFILJQ1IU=", Base64.DEFAULT));
    /**
     * Two distinct signatures whose hashes differ, used to build trust sets.
     */
    private static final Signature A = new Signature(new byte[]{1}), B = new Signature(new byte[]{2});

    @Before
    public void listen() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                threats.add(intent);
            }
        }, new IntentFilter("app.security2.THREAT"), Context.RECEIVER_NOT_EXPORTED);
    }

    private void sign(Signature[] signers, Signature[] history) {
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(signers);
        // A null history means the package has no past signing certificates.
        shadowOf(signing).setPastSigningCertificates(history);
        shadowOf(pm).getInternalMutablePackageInfo(context.getPackageName()).signingInfo = signing;
    }

    private static String hash(Signature signature) throws Exception {
        return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()), Base64.NO_WRAP);
    }

    private IntentNotifier notifier() {
        IntentNotifier notifier = new IntentNotifier();
        notifier.holder = new TypeTaggedHolder(new Flag(), 0);
        notifier.broadcastManager = context;
        return notifier;
    }

    private SignatureChecker signatureChecker(String... trusted) {
        EventSink sink = new EventSink();
        // Trusted hashes reach the checker through the EventSink's hashes field.
        sink.hashes = trusted;
        return new SignatureChecker(new TaskContext(), new DispatchHolder(new PreferenceStore(context)), notifier(), sink, new TaskContext());
    }

    private static String report(Iterable<JsonSerializable> collected) throws Exception {
        JSONObject out = new JSONObject();
        for (JsonSerializable item : collected) {
            item.writeTo(out);
        }
        // JSONObject writes "/" as "\/"; undoing that lets Base64 hashes containing "/" be found
        // with contains. Entries with the same key overwrite each other here.
        return out.toString().replace("\\/", "/");
    }

    @Test
    public void untrustedSignerIsReportedWithItsHashesAndCertificatesAndATrustedOneIsClean() throws Exception {
        sign(new Signature[]{CERTIFICATE}, null);
        signatureChecker(hash(CERTIFICATE)).initialize(context);
        shadowOf(Looper.getMainLooper()).idle();
        // A trusted signer sends no broadcast.
        assertEquals(0, threats.size());

        SignatureChecker checker = signatureChecker(hash(A));
        checker.initialize(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, threats.size());
        // An untrusted signer sends one threat with code 0.
        assertEquals(0, threats.get(0).getIntExtra("code", -1));
        String report = report(checker.collected);
        assertTrue(report, report.contains(hash(CERTIFICATE)));
        // The report carries the real signer's hash along with the certificate's subject and
        // serial.
        assertTrue(report, report.contains("CN=Signer") && report.contains("4242"));
    }

    @Test
    public void severalSignersMustAllBeTrustedAndAnyCertificateOfARotatedHistoryIs() throws Exception {
        sign(new Signature[]{A, B}, null);
        // Every current signer must be trusted: trusting A alone fails while the app is signed by
        // both A and B, and the order of trusted hashes does not matter.
        assertFalse(signatureChecker(hash(A)).checkTrustedSigner(context));
        assertTrue(signatureChecker(hash(B), hash(A)).checkTrustedSigner(context));

        sign(new Signature[]{B}, new Signature[]{A, B});
        // With rotation, trusting any certificate in the history is enough, but an unrelated
        // certificate is not.
        assertTrue(signatureChecker(hash(A)).checkTrustedSigner(context));
        assertFalse(signatureChecker(hash(CERTIFICATE)).checkTrustedSigner(context));
    }

    @Test
    public void missingSigningCertificateIsAnErrorBesideTheCheckResult() throws Exception {
        sign(new Signature[0], null);
        SignatureChecker checker = signatureChecker(hash(CERTIFICATE));
        checker.initialize(context);
        JSONObject report = new JSONObject(report(checker.collected));
        assertEquals(report.toString(), 2, report.length());
        // An empty signer list yields two keys: the check result and a separate noSigningHistory
        // error.
        assertTrue(report.toString(), report.getBoolean("appSignature") && report.has("noSigningHistory"));
    }

    private PackageInfo install(String name, String installer, int flags, String sourceDir, String... granted) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        // Update time 1 is the baseline that the rescan test later raises to 2.
        info.lastUpdateTime = 1;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = sourceDir;
        info.requestedPermissions = granted;
        info.requestedPermissionsFlags = new int[granted.length];
        // Every requested permission is marked granted.
        java.util.Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        shadowOf(pm).installPackage(info);
        if (installer != null) {
            // The given installer is set as both the installing and the initiating package.
            shadowOf(pm).setInstallSourceInfo(name, installer, installer);
        }
        return info;
    }

    private KeyBundle scanConfig(String apkHash, String... hints) throws Exception {
        KeyBundle config = new KeyBundle(context.getPackageName(), new String[]{hash(CERTIFICATE)});
        // In these tests, keys holds blocked package names, digests holds APK hashes, matrix holds
        // permission sets that flag an app together, and hints holds trusted installer names.
        config.keys = new String[]{"com.blocked"};
        config.digests = new String[]{apkHash};
        config.matrix = new String[][]{{"android.permission.READ_SMS", "android.permission.SEND_SMS"}};
        config.hints = hints;
        return config;
    }

    // Installs one app for each flag rule and each pass rule; returns the SHA-256 hex of the hashed app's APK.
    private String installApps() throws Exception {
        File apk = File.createTempFile("app", ".apk");
        Files.write(apk.toPath(), new byte[]{7, 7, 7});
        StringBuilder hex = new StringBuilder();
        // Lowercase hex, two digits per byte, matches the digest format passed in the config.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(new byte[]{7, 7, 7})) {
            hex.append(String.format("%02x", b));
        }
        String play = "com.android.vending", other = "com.other.store";
        // The app under test is given the same store installer as the apps that should pass.
        shadowOf(pm).setInstallSourceInfo(context.getPackageName(), play, play);
        // Flagged by name.
        install("com.blocked", play, 0, null);
        // Flagged by the digest of its APK file.
        install("com.hashed", play, 0, apk.getPath());
        // Holds both permissions of the matrix and comes from the other store.
        install("com.sms.reader", other, 0, null, "android.permission.READ_SMS", "android.permission.SEND_SMS");
        // Flagged only for its installer.
        install("com.sideloaded", other, 0, null);
        // Holds the same permissions but comes from the app's own store, and is expected to pass.
        install("com.sms.store", play, 0, null, "android.permission.READ_SMS", "android.permission.SEND_SMS");
        // A system flag or a system path lets these pass despite the other store.
        install("com.system", other, ApplicationInfo.FLAG_SYSTEM, null);
        install("com.system.dir", other, 0, "/system/app/x.apk");
        // Passes because its installer is listed in the hints.
        install("com.hinted", "com.trusted.store", 0, null);
        return hex.toString();
    }

    @Test
    public void scanBroadcastsBlockedHashedPermissionedAndSideloadedApps() throws Exception {
        SecuritySdkTest.signApp(context);
        SecuritySdk.start(context, scanConfig(installApps(), "com.trusted.store"));
        shadowOf(Looper.getMainLooper()).idle();

        Set<String> names = new HashSet<>(), reasons = new HashSet<>();
        for (Intent threat : threats) {
            ArrayList<FlaggedPackage> flagged = threat.getParcelableArrayListExtra("packages", FlaggedPackage.class);
            // Intents with no packages extra give null and are skipped.
            for (FlaggedPackage app : flagged == null ? new ArrayList<FlaggedPackage>() : flagged) {
                assertEquals("malware", threat.getStringExtra("message"));
                names.add(app.packageInfo.packageName);
                reasons.add(app.reason);
            }
        }
        assertEquals(Set.of("com.blocked", "com.hashed", "com.sms.reader", "com.sideloaded"), names);
        // Four distinct reasons mean each flagged app is reported for a different rule.
        assertEquals(4, reasons.size());
    }

    @Test
    public void scanDetailsGoToTheReportAndUnchangedCleanAppsAreNotScannedAgain() throws Exception {
        // The scan task reads these registry stores, which start would normally set up, so they
        // are filled directly here.
        ConfigRegistry.securePrefs = new SecurePrefs(context);
        ConfigRegistry.primary = new PreferenceStore(context, "primary", PreferenceStore.KEYS);
        ConfigRegistry.secondary = new PreferenceStore(context, "secondary", PreferenceStore.KEYS);
        String apkHash = installApps();
        KeyBundle config = scanConfig(apkHash, "com.trusted.store");
        InstallerScanTask scan = new InstallerScanTask(new TaskContext(), notifier(), new DeviceWrapper(config));
        scan.initialize(context);
        String report = report(scan.collected);
        assertTrue(report, report.contains(apkHash) && report.contains("com.other.store") && report.contains("android.permission.SEND_SMS"));
        // The report holds the APK hash, the untrusted installer and the permission, and its
        // malware key is true.
        assertTrue(report, new JSONObject(report).getBoolean("malware"));

        // The hinted app now names an untrusted installer, but it was clean and its update time has not changed.
        shadowOf(pm).setInstallSourceInfo("com.hinted", "com.new.store", "com.new.store");
        InstallerScanTask again = new InstallerScanTask(new TaskContext(), notifier(), new DeviceWrapper(config));
        again.initialize(context);
        // The second task is a new object yet skips the unchanged clean app, so the clean state
        // survives outside the task.
        assertFalse(report(again.collected).contains("com.new.store"));
        shadowOf(pm).getInternalMutablePackageInfo("com.hinted").lastUpdateTime = 2;
        // Raising the update time makes the same app be scanned again, this time with its new
        // installer.
        again.initialize(context);
        assertTrue(report(again.collected).contains("com.new.store"));
    }

    @Test
    public void malwareReportGoesToDartOnItsChannelOnlyWithAContext() {
        PackageInfo info = install("com.sideloaded", "com.other.store", 0, null);
        // The long version code reaches the handler as the string "42".
        info.setLongVersionCode(42);
        ArrayList<FlaggedPackage> apps = new ArrayList<>(List.of(new FlaggedPackage(info, "reason")));
        TalsecHandler handler = new TalsecHandler();
        handler.flutterApi = new TalsecFlutterApi();
        BinaryMessenger messenger = new BinaryMessenger();
        handler.flutterApi.messenger = messenger;
        new PlatformBridge(handler, 0).reportMalware(apps);
        // Without a context on the handler, nothing is sent.
        assertTrue(messenger.isEmpty());

        handler.context = context;
        new PlatformBridge(handler, 0).reportMalware(apps);
        // The messenger's first entry pairs a channel name with the message sent.
        Map.Entry<String, Object> sent = messenger.entrySet().iterator().next();
        assertTrue(sent.getKey(), sent.getKey().endsWith(".onMalwareDetected"));
        // The message is a list whose first element is the list of app data objects.
        SuspiciousAppData app = (SuspiciousAppData) ((List<?>) ((List<?>) sent.getValue()).get(0)).get(0);
        assertEquals("com.sideloaded", app.packageInfo.packageName);
        assertEquals("42", app.packageInfo.version);
        // The installation source comes from the install source set by install.
        assertEquals("com.other.store", app.packageInfo.installationSource);
        assertEquals("reason", app.reason);
    }
}
