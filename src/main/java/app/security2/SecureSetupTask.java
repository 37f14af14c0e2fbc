/*
 * A hook checker. On initialize it gives runAndReport the label "hook", a TaskDispatcher of kind
 * 29 for this task and the context, and the notifier from the constructor.
 */
package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;
import app.security.TaskDispatcher;

public final class SecureSetupTask extends HookDetector {
    public SecureSetupTask(TaskContext context, DispatchHolder flags, IntentNotifier notifier) {
        super(context, flags, notifier);
    }

    @Override
    public final void initialize(Context context) {
        runAndReport("hook", new TaskDispatcher(this, 29, context), notifier);
    }
}
