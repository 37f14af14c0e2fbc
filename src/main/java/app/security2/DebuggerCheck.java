package app.security2;

import app.core.BaseCheck;
import app.core.TaskContext;

// Debugger / tracer check; its run is TaskDispatcher kind 25.
public abstract class DebuggerCheck extends BaseCheck {
    protected DebuggerCheck(TaskContext context) {
        super(context);
    }

    public static void decode(byte[] data, byte[] key) {
        descramble(data, key);
    }
}
