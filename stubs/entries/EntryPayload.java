// Stand-in for the payload attached to a tracked entry (renamed entries.EntryPayload); written from its callers here.
package entries;

import box.ValueBox;

public abstract class EntryPayload {
    public ValueBox holder;
    public Runnable onAttach;

    public abstract Object id();
}
