// Stand-in: outside code the program calls; written from its callers here.
package app.plugin.reply;

// Used by SentryAdapter.
public class Reply {
}
