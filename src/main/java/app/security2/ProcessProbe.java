/*
 * A debugger probe. On initialize it gives runAndReport the label "debugger", a TaskDispatcher of
 * kind 25 bound to this probe and the context, and the notifier from the constructor.
 */
package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;
import app.security.TaskDispatcher;

public final class ProcessProbe extends DebuggerCheck {
    public ProcessProbe(TaskContext context, DispatchHolder flags, IntentNotifier notifier) {
        super(context, flags, notifier);
    }

    @Override
    public final void initialize(Context context) {
        runAndReport("debugger", new TaskDispatcher(this, 25, context), notifier);
    }
}
