// Stand-in: outside code the program calls; written from its callers here.
package tracing;

// Used by TaskDispatcher.
public class TraceContext {
}
