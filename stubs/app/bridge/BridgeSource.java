// Stand-in: outside code the program calls; written from its callers here.
package app.bridge;

// Used by SentryAdapter.
public class BridgeSource {
}
