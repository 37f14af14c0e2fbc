package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;

// ScanComponents checker whose logic is not restored yet.
public final class StartupInitializer extends DecodingBase {
    public StartupInitializer(TaskContext context, IntentNotifier notifier) {
        super(context, notifier);
    }

    @Override
    public final void initialize(Context context) {
        throw new UnsupportedOperationException("StartupInitializer: check logic is not restored yet");
    }
}
