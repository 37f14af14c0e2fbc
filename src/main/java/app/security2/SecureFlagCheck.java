/*
 * An abstract base for the secure-flag checker. Its static decode passes data and key unchanged to
 * the inherited descramble.
 */
package app.security2;

import app.core.IntentNotifier;
import app.core.TaskContext;

// Secure-setting check; its run is TaskDispatcher kind 26.
public abstract class SecureFlagCheck extends DecodingBase {
    protected SecureFlagCheck(TaskContext context, IntentNotifier notifier) {
        super(context, notifier);
    }

    public static void decode(byte[] data, byte[] key) {
        descramble(data, key);
    }
}
