package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;

// ScanComponents checker whose logic is not restored yet.
public final class StartupInitializer2 extends DecodingBase {
    public StartupInitializer2(TaskContext context, IntentNotifier notifier) {
        super(context, notifier);
    }

    @Override
    public final void initialize(Context context) {
        throw new UnsupportedOperationException("StartupInitializer2: check logic is not restored yet");
    }
}
