package app.security2;

import android.content.Context;

import app.core.BaseCheck;
import app.core.TaskContext;

// ScanComponents checker whose logic is not restored yet.
public final class Bootstrap extends BaseCheck {
    public Bootstrap(TaskContext context) {
        super(context);
    }

    @Override
    public final void initialize(Context context) {
        throw new UnsupportedOperationException("Bootstrap: check logic is not restored yet");
    }
}
