/*
 * A secure-setting checker. On initialize it gives runAndReport the label "secureSetting" and a
 * TaskDispatcher of kind 27, and it reports through the inherited delegate instead of a notifier.
 */
package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.security.TaskDispatcher;

public final class StartupInitializer2 extends SecureSettingCheck {
    public StartupInitializer2(TaskContext context, IntentNotifier notifier) {
        super(context, notifier);
    }

    @Override
    public final void initialize(Context context) {
        runAndReport("secureSetting", new TaskDispatcher(this, 27, context), delegate);
    }
}
