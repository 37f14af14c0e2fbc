// Stand-in for media3's DefaultAnalyticsCollector (renamed analytics.EventCollector); written from its callers here.
package analytics;

import android.util.SparseArray;

public class EventCollector {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
}
