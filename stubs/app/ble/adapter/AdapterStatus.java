// Stand-in: outside code the program calls; written from its callers here.
package app.ble.adapter;

// Used by SentryAdapter.
public class AdapterStatus {
}
