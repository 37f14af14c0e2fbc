// Stand-in: outside code the program calls; written from its callers here.
package app.provide.alt;

// Used by SentryAdapter.
public class ValueProvider {
}
