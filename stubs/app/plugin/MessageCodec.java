// Stand-in: outside code the program calls; written from its callers here.
package app.plugin;

// Used by SentryAdapter.
public class MessageCodec {
}
