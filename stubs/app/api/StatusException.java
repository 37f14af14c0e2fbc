// Stand-in: outside code the program calls; written from its callers here.
package app.api;

// Used by SentryAdapter.
public class StatusException {
}
