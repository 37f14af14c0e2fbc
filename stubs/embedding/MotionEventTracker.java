// Stand-in for the Flutter embedding's MotionEventTracker (R8 field names q and r); written from its callers here.
package embedding;

import android.util.LongSparseArray;
import android.view.MotionEvent;
import java.util.PriorityQueue;

public class MotionEventTracker {

    public final LongSparseArray<MotionEvent> q = new LongSparseArray<>();

    public final PriorityQueue<Long> r = new PriorityQueue<>();
}
