// Stand-in: outside code the program calls; written from its callers here.
package app.reactive.functions;

// Used by SentryAdapter.
public interface ValueConsumer {
}
