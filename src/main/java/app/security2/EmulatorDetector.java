package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;

// Emulator check; its run is TaskDispatcher kind 28, its indicator lists are in EmulatorCheck.
public abstract class EmulatorDetector extends TaskHandler {
    protected EmulatorDetector(TaskContext context, DispatchHolder flags, IntentNotifier notifier) {
        super(context, flags, notifier);
    }

    public static void decode(byte[] data, byte[] key) {
        descramble(data, key);
    }

    public void addSignal(String key, String value) {
        addError(key, value);
    }

    // Emulator heuristics whose logic the first commit does not hold: they report nothing found.
    public boolean containsKeyword() {
        return false;
    }

    public boolean checkExtraInfo() {
        return false;
    }

    public boolean matchesVendorName() {
        return false;
    }

    public boolean checkDeviceAttrib() {
        return false;
    }

    public boolean isVirtualDevice() {
        return false;
    }

    public boolean matchesEmulatorId() {
        return false;
    }

    public boolean checkCpuSignature() {
        return false;
    }

    public boolean checkEmulatorDevice() {
        return false;
    }

    public boolean checkKernelSignature() {
        return false;
    }

    public boolean checkHardwareSignature() {
        return false;
    }

    public boolean matchesEmulatorPattern() {
        return false;
    }

    public boolean checkSensorSignature() {
        return false;
    }

    public boolean checkPackageSignature() {
        return false;
    }

    public boolean checkAppEnvironment(Context context) {
        return false;
    }

    public boolean checkSystemFeature(Context context) {
        return false;
    }
}
