// Stand-in: outside code the program calls; written from its callers here.
package app.reactive.subject;

// Used by SentryAdapter.
public class Relay {
}
