// Stand-in for a tracked entry with a payload (renamed entries.TaskEntry); written from its callers here.
package entries;

public class TaskEntry {
    public EntryPayload payload;
    public Runnable onUpdate;
}
