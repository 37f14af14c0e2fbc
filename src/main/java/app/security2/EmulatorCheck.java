package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;
import app.security.TaskDispatcher;

// The emulator checker that ScanComponents builds; TaskDispatcher also reads its indicator lists.
public class EmulatorCheck extends EmulatorDetector {
    public EmulatorCheck(TaskContext context, DispatchHolder flags, IntentNotifier notifier) {
        super(context, flags, notifier);
    }

    @Override
    public void initialize(Context context) {
        runAndReport("emulator", new TaskDispatcher(this, 28, context), notifier);
    }


    // Emulator indicator lists: values that Build.PRODUCT, MANUFACTURER, BRAND, DEVICE, MODEL, HARDWARE and FINGERPRINT of an
    // emulator contain, its directories, and its system properties (read as "ro." + label).
    public static final String[] products = {"sdk_gphone", "google_sdk", "sdk_x86", "vbox86p", "emulator", "simulator"};
    public static final String[] manufacturers = {"Genymotion", "Andy", "TiantianVM"};
    public static final String[] brands = {"generic", "TTVM", "Andy"};
    public static final String[] devices = {"generic", "vbox86p", "emulator", "ttVM_Hdragon", "Droid4X", "Andy"};
    public static final String[] models = {"google_sdk", "Emulator", "Android SDK built for", "Droid4X", "TiantianVM", "Andy"};
    public static final String[] hardware = {"goldfish", "ranchu", "vbox86", "ttVM_x86"};
    public static final String[] fingerprints = {"generic", "vbox86p", "ttVM_Hdragon", "Andy"};
    public static final String[] directories = {"/mnt/windows/BstSharedFolder", "/sys/qemu_trace", "/sys/module/goldfish_audio",
            "/sys/bus/platform/drivers/qemu_pipe"};
    public static final EmulatorAttribute[] properties = {new EmulatorAttribute("kernel.qemu", new String[]{"1"}),
            new EmulatorAttribute("hardware", new String[]{"goldfish", "ranchu", "vbox86"}),
            new EmulatorAttribute("product.model", new String[]{"sdk", "google_sdk"}), new EmulatorAttribute("kernel.qemu.gles", null),
            new EmulatorAttribute("kernel.android.qemud", null)};
}
