// Stand-in: outside code the program calls; written from its callers here.
package app.compat;

// Used by SentryAdapter.
public class BundleReader {
}
