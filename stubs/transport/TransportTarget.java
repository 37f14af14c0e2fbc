// Stand-in: outside code the program calls; written from its callers here.
package transport;

// Used by TaskDispatcher.
public class TransportTarget {
}
