// Stand-in for a tracker of pending and attached entries (renamed tracking.EntryTracker); written from its callers here.
package tracking;

import entries.TaskEntry;

import java.util.HashMap;
import java.util.HashSet;

public abstract class EntryTracker {
    public final HashSet attached = new HashSet();
    public final HashSet pending = new HashSet();
    public final HashMap keyed = new HashMap();

    public abstract void refresh(TaskEntry entry);
}
