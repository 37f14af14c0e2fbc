// Stand-in: outside code the program calls; written from its callers here.
package events;

// Used by TaskDispatcher.
public class IndexedEvent {
}
