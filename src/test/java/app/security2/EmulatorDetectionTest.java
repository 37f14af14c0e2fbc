/*
 * Tests the emulator check on a handset profile by changing one signal per case and checking both
 * the DeviceFlags verdict and the findings recorded in check.collected. The signals are Build
 * fields, system properties, installed packages, the network operator name, a known device profile
 * and a directory on disk. Most cases run kind 28 through TaskDispatcher. The last case goes
 * through SecuritySdk.start and listens for the THREAT broadcast instead.
 */
package app.security2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.core.TaskContext;
import app.events.KeyBundle;
import app.platform.bridge.PlatformBridge;
import app.security.TaskDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EmulatorDetectionTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Holds the checker from the latest run so a test can read its collected entries after run
     * returns; each run replaces it.
     */
    private EmulatorCheck check;

    // A phone: every Build value the check reads is a real handset's.
    @Before
    public void phone() {
        ShadowBuild.setProduct("redfin");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("redfin");
        ShadowBuild.setModel("Pixel 5");
        ShadowBuild.setHardware("redfin");
        ShadowBuild.setFingerprint("google/redfin/redfin:13/TQ3A.230805.001/10316531:user/release-keys");
        ShadowBuild.setBoard("redfin");
        // The single arm64 ABI matters to the profile test, which swaps in an x86 list to complete
        // a known profile.
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        ShadowBuild.setVersionRelease("13");
    }

    // Runs kind 28 as the checker does and lists the values of its findings.
    private DeviceFlags run(List<String> findings) throws Exception {
        // A new checker per run, so collected holds only that run's findings; the last two
        // constructor arguments are left null.
        check = new EmulatorCheck(new TaskContext(), null, null);
        DeviceFlags flags = new TaskDispatcher(check, 28, context).run();
        for (JsonSerializable entry : check.collected) {
            JSONObject out = new JSONObject();
            entry.writeTo(out);
            // Each entry writes its own key into a fresh object, so the first key's value is the
            // finding itself, e.g. "sdk_gphone" for the product "sdk_gphone_x86_64".
            findings.add(String.valueOf(out.get(out.keys().next())));
        }
        return flags;
    }

    /**
     * Names starting with "ro." are system properties overridden through Robolectric's shadow. Any
     * other name is a static String field of Build written by reflection, e.g. "MODEL" replaces
     * Build.MODEL.
     */
    private static void set(String name, String value) {
        if (name.startsWith("ro.")) {
            ShadowSystemProperties.override(name, value);
        } else {
            ReflectionHelpers.setStaticField(Build.class, name, value);
        }
    }

    @Test
    public void emulatorIsFlaggedWithFindingsAndAPhoneIsClean() throws Exception {
        List<String> findings = new ArrayList<>();
        DeviceFlags phone = run(findings);
        assertFalse(phone.looksTampered());
        // The same list is reused for the emulator run below; since the phone run added nothing,
        // it then holds only the emulator's findings.
        assertEquals(List.of(), findings);

        ShadowBuild.setProduct("sdk_gphone_x86_64");
        ShadowBuild.setHardware("ranchu");
        DeviceFlags emulator = run(findings);
        assertFalse(emulator.clean);
        assertTrue(findings.toString(), findings.containsAll(List.of("sdk_gphone", "ranchu")));
    }

    // Each signature on its own makes a phone look like an emulator: the Build lists, system properties (tagged and any
    // value) and the heuristics that read properties.
    @Test
    public void eachSignatureGroupFlagsThePhone() throws Exception {
        String[][] signatures = {{"MANUFACTURER", "Genymotion"}, {"BRAND", "generic_x86"}, {"DEVICE", "vbox86p"},
                {"MODEL", "Android SDK built for x86"}, {"FINGERPRINT", "generic/sdk/generic:8.1.0/OSM1/1:userdebug/test-keys"},
                {"ro.kernel.qemu", "1"}, {"ro.hardware", "goldfish"}, {"ro.kernel.qemu.gles", "2"}, {"ro.boot.qemu", "1"},
                {"ro.serialno", "EMULATOR31X3X5X0"}, {"ro.hardware.egl", "emulation"}, {"ro.boot.hardware", "ranchu"},
                {"ro.product.vendor.manufacturer", "Genymotion"}};
        for (String[] signature : signatures) {
            // Properties are restored to an empty string and Build fields to the handset value
            // read before the change, so each signature is tested alone.
            String real = signature[0].startsWith("ro.") ? "" : ReflectionHelpers.getStaticField(Build.class, signature[0]);
            set(signature[0], signature[1]);
            List<String> findings = new ArrayList<>();
            assertTrue(signature[0], run(findings).looksTampered());
            assertFalse(signature[0], findings.isEmpty());
            set(signature[0], real);
        }
        // After every signature is put back the phone must be clean again, which catches a restore
        // that left a value behind.
        assertFalse(run(new ArrayList<>()).looksTampered());
    }

    @Test
    public void emulatorAppsOrItsNetworkFlagThePhone() throws Exception {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.bignox.app";
        // An installed package with an emulator app's name is enough to flag the device; it is
        // deleted so the network case starts from the plain phone.
        shadowOf(context.getPackageManager()).installPackage(app);
        assertTrue(run(new ArrayList<>()).looksTampered());
        shadowOf(context.getPackageManager()).deletePackage("com.bignox.app");

        // With telephony reported as present, a carrier name leaves the phone clean while the
        // operator name "Android" flags it.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkOperatorName("T-Mobile");
        assertFalse(run(new ArrayList<>()).looksTampered());
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Android");
        assertTrue(run(new ArrayList<>()).looksTampered());
    }

    @Test
    public void knownProfileMatchesOnlyWhenAllItsValuesDo() throws Exception {
        // The model alone is part of a known profile; with the handset's arm64 ABI no profile
        // matches and the run stays clean.
        ShadowBuild.setModel("SM-G955N");
        assertEquals(List.of(), new PlatformBridge(22).matchingProfiles());
        assertFalse(run(new ArrayList<>()).looksTampered());

        // Adding x86 completes that profile, so exactly one match comes back.
        ShadowBuild.setSupportedAbis(new String[]{"x86", "armeabi-v7a"});
        ArrayList<Object> matches = new PlatformBridge(22).matchingProfiles();
        assertEquals(1, matches.size());
        NullableStringHolder profile = (NullableStringHolder) matches.get(0);
        // The profile's counter of 2 equals the length of the values array the run records below,
        // which holds "x86" and the model.
        assertEquals(2, profile.counter);

        List<String> findings = new ArrayList<>();
        assertFalse(run(findings).clean);
        assertTrue(findings.toString(), findings.contains(profile.ninthValue));
        // The last JsonField among the collected entries is kept; it carries the matched values as
        // an array.
        JsonField values = null;
        for (JsonSerializable entry : check.collected) {
            if (entry instanceof JsonField) {
                values = (JsonField) entry;
            }
        }
        assertEquals(2, values.value.length());
        assertTrue(values.value.toString(), values.value.toString().contains("\"x86\"") && values.value.toString().contains("\"SM-G955N\""));
    }

    // An emulator directory (made at its listed path: the test runs as root, as the build does) is a finding of its own
    // beside a Build one, under a key of its own.
    @Test
    public void emulatorDirectoryIsAFindingBesideABuildOne() throws Exception {
        // made climbs to the topmost directory that does not exist yet, so cleanup removes only
        // what this test creates.
        File directory = new File(EmulatorCheck.directories[0]), made = directory;
        while (!made.getParentFile().exists()) {
            made = made.getParentFile();
        }
        assertTrue(directory.mkdirs());
        ShadowBuild.setHardware("ranchu");
        try {
            run(new ArrayList<>());
        } finally {
            // Deletes from the leaf upward and stops after made or at the first failed delete;
            // being in finally, it runs even when the check throws.
            for (File file = directory; file.delete() && !file.equals(made); file = file.getParentFile()) {
            }
        }
        JSONObject report = new JSONObject();
        for (JsonSerializable entry : check.collected) {
            entry.writeTo(report);
        }
        // If two entries wrote the same key, the report would have fewer keys than entries, so
        // equal counts show each finding has its own key.
        assertEquals(report.toString(), check.collected.size(), report.length());
        assertTrue(report.toString(), report.has("emulatorDirectory") && report.toString().contains("ranchu"));
    }

    @Test
    public void sdkStartBroadcastsTheEmulatorToTheHost() throws Exception {
        List<String> threats = new ArrayList<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Records each THREAT broadcast as its code and message, e.g. "0 emulator".
                threats.add(intent.getIntExtra("code", -1) + " " + intent.getStringExtra("message"));
            }
        }, new IntentFilter("app.security2.THREAT"), Context.RECEIVER_NOT_EXPORTED);
        // The app is signed and the key bundle carries that certificate's hash, so start runs with
        // a bundle for this app.
        SecuritySdkTest.signApp(context);
        ShadowBuild.setDevice("vbox86p");
        SecuritySdk.start(context, new KeyBundle(context.getPackageName(), new String[]{SecuritySdkTest.certificateHash()}));
        // Idling the main looper delivers the queued broadcasts before the assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(threats.toString(), threats.contains("0 emulator"));
    }
}
