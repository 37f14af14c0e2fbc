/*
 * A base for checks built with a DispatchHolder, such as RootDetector. It keeps the IntentNotifier
 * for subclasses, and its unscramble passes data and key on to StringDecoder.decode.
 */
package app.security2;

import app.core.BaseCheck;
import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;

public abstract class TaskHandler extends BaseCheck {
    public final IntentNotifier notifier;

    public TaskHandler(TaskContext context, DispatchHolder flags, IntentNotifier notifier) {
        super(context);
        this.notifier = notifier;
    }

    public static void unscramble(byte[] data, byte[] key) {
        StringDecoder.decode(data, key);
    }
}
