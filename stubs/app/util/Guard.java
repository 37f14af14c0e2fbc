// Stand-in: outside code the program calls; written from its callers here.
package app.util;

// Used by SentryAdapter.
public class Guard {
}
