package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;

// ScanComponents checker whose logic is not restored yet.
public final class ProcessProbe extends TaskHandler {
    public ProcessProbe(TaskContext context, DispatchHolder flags, IntentNotifier notifier) {
        super(context, flags, notifier);
    }

    @Override
    public final void initialize(Context context) {
        throw new UnsupportedOperationException("ProcessProbe: check logic is not restored yet");
    }
}
