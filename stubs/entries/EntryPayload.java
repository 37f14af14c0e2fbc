// Stand-in for the payload attached to a tracked entry (renamed entries.EntryPayload); written from its callers here.
package entries;

import box.ValueBox;

public class EntryPayload {
    public ValueBox holder;
    public Runnable onAttach;
    // The id the tracker keys this payload by; null when it has none.
    public Object key;

    public Object id() {
        return key;
    }
}
