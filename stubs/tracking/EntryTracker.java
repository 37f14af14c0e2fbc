// Stand-in for a tracker of pending and attached entries (renamed tracking.EntryTracker); written from its callers here.
package tracking;

import entries.TaskEntry;

import java.util.HashMap;
import java.util.HashSet;

public class EntryTracker {
    public final HashSet attached = new HashSet();
    public final HashSet pending = new HashSet();
    public final HashMap keyed = new HashMap();

    // Refreshing an entry runs its update, as attaching a payload does (io.sentry.BackgroundTask kind 20).
    public void refresh(TaskEntry entry) {
        if (entry.onUpdate != null) {
            entry.onUpdate.run();
        }
    }
}
