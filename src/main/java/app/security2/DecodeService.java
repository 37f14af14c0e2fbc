package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;

// ScanComponents checker whose logic is not restored yet.
public final class DecodeService extends DecodingBase {
    public DecodeService(TaskContext context, IntentNotifier notifier) {
        super(context, notifier);
    }

    @Override
    public final void initialize(Context context) {
        throw new UnsupportedOperationException("DecodeService: check logic is not restored yet");
    }
}
