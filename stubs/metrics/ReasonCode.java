// Stand-in: outside code the program calls; written from its callers here.
package metrics;

// Used by TaskDispatcher.
public class ReasonCode {
}
