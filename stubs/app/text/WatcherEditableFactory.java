// Stand-in: outside code the program calls; written from its callers here.
package app.text;

// Used by SentryAdapter.
public class WatcherEditableFactory {
}
