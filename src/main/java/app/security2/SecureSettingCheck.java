package app.security2;

import app.core.BaseCheck;
import app.core.TaskContext;

// Secure-setting check; its run is TaskDispatcher kind 27.
public abstract class SecureSettingCheck extends BaseCheck {
    protected SecureSettingCheck(TaskContext context) {
        super(context);
    }

    public static void decode(byte[] data, byte[] key) {
        descramble(data, key);
    }
}
