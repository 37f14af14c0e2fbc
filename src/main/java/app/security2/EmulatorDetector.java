/*
 * Each heuristic inspects one emulator trace: build fields, system properties, /proc files, device
 * and library files, installed packages, or the telephony operator name. A heuristic returns true
 * on its first match and records what matched through addSignal, which adds an InstallerRecord to
 * the collected report entries. found and exists stop at the first hit, so one call adds at most
 * one entry. A missing or unreadable source counts as no trace and records nothing.
 */
package app.security2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

// Emulator check; its run is TaskDispatcher kind 28, its indicator lists are in EmulatorCheck.
public abstract class EmulatorDetector extends TaskHandler {
    protected EmulatorDetector(TaskContext context, DispatchHolder flags, IntentNotifier notifier) {
        super(context, flags, notifier);
    }

    public static void decode(byte[] data, byte[] key) {
        descramble(data, key);
    }

    /**
     * Records the finding as an InstallerRecord keyed by the heuristic's label, e.g. key "cpu"
     * with value "goldfish".
     */
    public void addSignal(String key, String value) {
        addError(key, value);
    }

    // Emulator heuristics: each looks at one more trace of an emulator and records what it found as a signal.
    public boolean containsKeyword() {
        // Joining the three fields with "/" lets one lowercase scan cover them; a MODEL of
        // "Android SDK built for x86" matches "sdk built for".
        return found("keyword", Build.MODEL + "/" + Build.PRODUCT + "/" + Build.FINGERPRINT, "emulator", "simulator", "sdk built for");
    }

    public boolean checkExtraInfo() {
        // String concatenation turns a null field into the text "null", which matches no vendor
        // word.
        return found("host", Build.HOST + "/" + Build.USER, VENDORS);
    }

    public boolean matchesVendorName() {
        return found("vendor", SystemProps.get("ro.product.vendor.manufacturer") + "/" + SystemProps.get("ro.product.vendor.brand"), VENDORS);
    }

    public boolean checkDeviceAttrib() {
        // The raw property value is passed straight in, so a null answer yields false with no
        // signal.
        return found("bootHardware", SystemProps.get("ro.boot.hardware"), "goldfish", "ranchu", "vbox86", "ttvm");
    }

    public boolean isVirtualDevice() {
        // Any value containing the character 1 counts as a match.
        return found("qemu", SystemProps.get("ro.boot.qemu"), "1");
    }

    public boolean matchesEmulatorId() {
        return found("serial", SystemProps.get("ro.serialno"), "emulator");
    }

    public boolean checkCpuSignature() {
        // read returns null when /proc/cpuinfo can't be read, and found treats that as no trace.
        return found("cpu", read("/proc/cpuinfo"), "goldfish");
    }

    public boolean checkEmulatorDevice() {
        return exists("deviceFile", "/dev/socket/qemud", "/dev/qemu_pipe", "/dev/goldfish_pipe", "/dev/socket/genyd", "/dev/socket/baseband_genyd");
    }

    public boolean checkKernelSignature() {
        return found("kernel", read("/proc/version"), "goldfish", "ranchu");
    }

    public boolean checkHardwareSignature() {
        return found("egl", SystemProps.get("ro.hardware.egl"), "emulation", "goldfish", "ranchu");
    }

    public boolean matchesEmulatorPattern() {
        // A null fingerprint becomes empty and never matches; "generic/sdk_gphone_x86/..."
        // matches, and the original, un-lowercased fingerprint is recorded.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT.toLowerCase(Locale.ROOT);
        boolean found = fingerprint.startsWith("generic") || fingerprint.startsWith("unknown");
        if (found) {
            addSignal("fingerprintPattern", Build.FINGERPRINT);
        }
        return found;
    }

    public boolean checkSensorSignature() {
        return exists("sensorHal", "/system/lib/hw/sensors.goldfish.so", "/system/lib/hw/sensors.ranchu.so",
                "/vendor/lib/hw/sensors.ranchu.so", "/vendor/lib64/hw/sensors.ranchu.so");
    }

    // Files that emulators' own packages install.
    public boolean checkPackageSignature() {
        return exists("emulatorFile", "/system/bin/nox-prop", "/system/bin/ttVM-prop", "/system/bin/androVM-prop",
                "/system/bin/microvirt-prop", "/system/bin/qemu-props", "/system/lib/libdroid4x.so", "/system/bin/windroyed");
    }

    // Emulators' companion apps installed beside this one.
    public boolean checkAppEnvironment(Context context) {
        for (String name : PACKAGES) {
            // A non-null answer counts as installed; the first package found in list order is
            // recorded and the scan stops.
            if (RootDetector.findApplicationInfo(context, name) != null) {
                addSignal("package", name);
                return true;
            }
        }
        return false;
    }

    // The emulator's modem names its network "Android".
    public boolean checkSystemFeature(Context context) {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // The feature test runs first; a device without telephony, or with no TelephonyManager,
        // returns false before the operator name is read.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) || telephony == null) {
            return false;
        }
        return found("network", telephony.getNetworkOperatorName(), "android");
    }

    /**
     * Kept in lowercase because found compares them against lowercased text.
     */
    private static final String[] VENDORS = {"genymotion", "bluestacks", "bignox", "ldplayer", "microvirt", "netease", "tiantian", "droid4x"};

    private static final String[] PACKAGES = {"com.bluestacks.appmart", "com.bluestacks.home", "com.bignox.app", "com.vphone.launcher",
            "com.microvirt.tools", "com.mumu.launcher", "com.ldmnq.launcher3", "com.genymotion.superuser", "com.kaopu001.tiantianserver"};

    // Whether the value contains one of the words, ignoring case; the word found is recorded under the key.
    private boolean found(String key, String value, String... words) {
        // A null value means the source was missing or unreadable: no match and no signal.
        if (value == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so case rules like
        // Turkish dotted and dotless i don't change a match.
        String lower = value.toLowerCase(Locale.ROOT);
        for (String word : words) {
            // Words are tried in list order and the first hit wins; for "ranchu-goldfish", a list
            // starting with "goldfish" records "goldfish".
            if (lower.contains(word)) {
                addSignal(key, word);
                return true;
            }
        }
        return false;
    }

    // Whether one of the files exists; the first found is recorded under the key.
    private boolean exists(String key, String... paths) {
        for (String path : paths) {
            // Paths are tried in order, and only the first existing one is recorded.
            if (new File(path).exists()) {
                addSignal(key, path);
                return true;
            }
        }
        return false;
    }

    private static String read(String path) {
        try {
            // Reads the whole file as UTF-8; an IOException or SecurityException gives null
            // instead of failing the check.
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
