/*
 * Base for the debugger check, passing its context, flags and notifier through to TaskHandler
 * unchanged.
 */
package app.security2;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;

// Debugger / tracer check; its run is TaskDispatcher kind 25.
public abstract class DebuggerCheck extends TaskHandler {
    protected DebuggerCheck(TaskContext context, DispatchHolder flags, IntentNotifier notifier) {
        super(context, flags, notifier);
    }

    /**
     * Static route to BaseCheck.descramble, which decodes data in place with a key.
     */
    public static void decode(byte[] data, byte[] key) {
        descramble(data, key);
    }
}
