// Stand-in: outside code the program calls; written from its callers here.
package app.reactive;

// Used by SentryAdapter.
public class Chain {
}
