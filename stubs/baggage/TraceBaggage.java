// Stand-in: outside code the program calls; written from its callers here.
package baggage;

// Used by TaskDispatcher.
public class TraceBaggage {
}
