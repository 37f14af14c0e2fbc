// Stand-in: outside code the program calls; written from its callers here.
package app.bridge.host;

// Used by SentryAdapter.
public class BridgeHost {
}
