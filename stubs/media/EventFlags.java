// Stand-in for media3's FlagSet of analytics events (renamed media.EventFlags); written from its callers here.
package media;

import android.util.SparseBooleanArray;

public class EventFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public int get(int index) {
        return flags.keyAt(index);
    }
}
