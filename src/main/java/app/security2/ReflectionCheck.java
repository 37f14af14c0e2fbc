package app.security2;

import app.core.BaseCheck;
import app.core.TaskContext;

// Reflection probe; its run is TaskDispatcher kind 24.
public abstract class ReflectionCheck extends BaseCheck {
    protected ReflectionCheck(TaskContext context) {
        super(context);
    }

    public static void decode(byte[] data, byte[] key) {
        descramble(data, key);
    }
}
