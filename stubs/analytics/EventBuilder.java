// Stand-in: outside code the program calls; written from its callers here.
package analytics;

// Used by TaskDispatcher.
public class EventBuilder {
}
