package metrics;

import android.content.Context;

public class ContextDelegate {
    public ContextDelegate(Context context, int defaults) {
    }
}
