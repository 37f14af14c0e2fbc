/*
 * Base for checks that keep an IntentNotifier for their subclasses alongside the report collection
 * BaseCheck provides.
 */
package app.security2;

import app.core.BaseCheck;
import app.core.IntentNotifier;
import app.core.TaskContext;

public abstract class DecodingBase extends BaseCheck {
    /**
     * Stored as given and never replaced; subclasses use it to broadcast threats.
     */
    public final IntentNotifier delegate;

    public DecodingBase(TaskContext context, IntentNotifier delegate) {
        super(context);
        this.delegate = delegate;
    }

    /**
     * Decodes data in place through StringDecoder.
     */
    public static void decodeBytes(byte[] data, byte[] key) {
        StringDecoder.decode(data, key);
    }
}
