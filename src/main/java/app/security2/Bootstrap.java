/*
 * Reflection check that runs TaskDispatcher kind 24 and reports the result under "reflection".
 */
package app.security2;

import android.content.Context;

import app.core.TaskContext;
import app.security.TaskDispatcher;

public final class Bootstrap extends ReflectionCheck {
    public Bootstrap(TaskContext context) {
        super(context);
    }

    @Override
    public final void initialize(Context context) {
        // A null notifier means the result is still recorded, but no broadcast goes out even when
        // it looks tampered.
        runAndReport("reflection", new TaskDispatcher(this, 24, context), null);
    }
}
