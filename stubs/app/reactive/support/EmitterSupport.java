// Stand-in: outside code the program calls; written from its callers here.
package app.reactive.support;

// Used by SentryAdapter.
public class EmitterSupport {
}
