// Stand-in: outside code the program calls; written from its callers here.
package app.reactive.cancel;

// Used by SentryAdapter.
public class Subscription {
}
