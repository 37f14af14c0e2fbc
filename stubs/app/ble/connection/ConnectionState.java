// Stand-in: outside code the program calls; written from its callers here.
package app.ble.connection;

// Used by SentryAdapter.
public class ConnectionState {
}
