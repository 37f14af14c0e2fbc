package app.security2;

import app.core.BaseCheck;
import app.core.TaskContext;

// Secure-setting check; its run is TaskDispatcher kind 26.
public abstract class SecureFlagCheck extends BaseCheck {
    protected SecureFlagCheck(TaskContext context) {
        super(context);
    }

    public static void decode(byte[] data, byte[] key) {
        descramble(data, key);
    }
}
