// Stand-in: outside code the program calls; written from its callers here.
package app.provide;

// Used by SentryAdapter.
public class LazyProvider {
}
