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
