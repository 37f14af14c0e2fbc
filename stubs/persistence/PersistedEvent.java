// Stand-in for Firebase datatransport's PersistedEvent (renamed persistence.PersistedEvent); written from its callers here.
package persistence;

import transport.TransportEvent;

public class PersistedEvent {
    public final long id;
    public final Object context;
    public final TransportEvent event;

    public PersistedEvent(long id, Object context, TransportEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
