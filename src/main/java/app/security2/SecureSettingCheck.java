/*
 * An abstract base for the secure-setting checker that StartupInitializer2 extends. Its static
 * decode passes data and key unchanged to the inherited descramble.
 */
package app.security2;

import app.core.IntentNotifier;
import app.core.TaskContext;

// Secure-setting check; its run is TaskDispatcher kind 27.
public abstract class SecureSettingCheck extends DecodingBase {
    protected SecureSettingCheck(TaskContext context, IntentNotifier notifier) {
        super(context, notifier);
    }

    public static void decode(byte[] data, byte[] key) {
        descramble(data, key);
    }
}
