package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;

// ScanComponents slot whose check the first commit does not hold: it has nothing to run.
public final class DecodeService extends DecodingBase {
    public DecodeService(TaskContext context, IntentNotifier notifier) {
        super(context, notifier);
    }

    @Override
    public final void initialize(Context context) {
    }
}
