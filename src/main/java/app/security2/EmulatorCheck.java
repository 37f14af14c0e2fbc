package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;

// Used by ScanComponents, TaskDispatcher.
public class EmulatorCheck extends TaskHandler {
    public EmulatorCheck(TaskContext context, DispatchHolder flags, IntentNotifier notifier) {
        super(context, flags, notifier);
    }

    @Override
    public void initialize(Context context) {
        throw new UnsupportedOperationException("EmulatorCheck: check logic is not restored yet");
    }


    // Emulator indicator lists; their encoded strings were lost, so they stay empty until those are restored.
    public static final String[] products = {};
    public static final String[] manufacturers = {};
    public static final String[] brands = {};
    public static final String[] devices = {};
    public static final String[] models = {};
    public static final String[] hardware = {};
    public static final String[] fingerprints = {};
    public static final String[] directories = {};
    public static final EmulatorAttribute[] properties = {};
}
