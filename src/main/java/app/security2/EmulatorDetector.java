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
        throw new UnsupportedOperationException("emulator signals not restored yet");
    }

    // Emulator heuristics whose logic is restored with their strings later.
    public boolean containsKeyword() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean checkExtraInfo() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean matchesVendorName() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean checkDeviceAttrib() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean isVirtualDevice() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean matchesEmulatorId() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean checkCpuSignature() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean checkEmulatorDevice() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean checkKernelSignature() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean checkHardwareSignature() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean matchesEmulatorPattern() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean checkSensorSignature() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean checkPackageSignature() {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean checkAppEnvironment(Context context) {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }

    public boolean checkSystemFeature(Context context) {
        throw new UnsupportedOperationException("emulator check not restored yet");
    }
}
