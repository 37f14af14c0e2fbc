// Stand-in: outside code the program calls; written from its callers here.
package exoplayer;

// Used by TaskDispatcher.
public class MetricsCompat {
}
