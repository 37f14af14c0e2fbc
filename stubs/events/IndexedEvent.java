// Stand-in for a Flutter plugin's indexed event (renamed events.IndexedEvent); written from its callers here.
package events;

public class IndexedEvent {
    public Integer index;
}
