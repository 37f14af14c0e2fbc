/*
 * Keeps the Context passed to the constructor in a public final field.
 */
package metrics;

import android.content.Context;

public class ContextDelegate {
    public final Context context;

    public ContextDelegate(Context context, int defaults) {
        this.context = context;
    }
}
