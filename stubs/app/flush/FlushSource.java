// Stand-in: outside code the program calls; written from its callers here.
package app.flush;

// Used by SentryAdapter.
public class FlushSource {
}
