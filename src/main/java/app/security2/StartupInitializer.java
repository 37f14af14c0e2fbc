/*
 * A secure-flag checker. On initialize it gives runAndReport the label "secureFlag" and a
 * TaskDispatcher of kind 26, and it reports through the inherited delegate.
 */
package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.security.TaskDispatcher;

public final class StartupInitializer extends SecureFlagCheck {
    public StartupInitializer(TaskContext context, IntentNotifier notifier) {
        super(context, notifier);
    }

    @Override
    public final void initialize(Context context) {
        runAndReport("secureFlag", new TaskDispatcher(this, 26, context), delegate);
    }
}
