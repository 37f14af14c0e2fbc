// Stand-in: outside code the program calls; written from its callers here.
package app.media;

// Used by SentryAdapter.
public class TimedMetadata {
}
