// Stand-in: outside code the program calls; written from its callers here.
package app.logging;

// Used by SentryAdapter.
public class LogEvent {
}
