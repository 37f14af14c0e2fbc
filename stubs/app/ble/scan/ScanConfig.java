// Stand-in: outside code the program calls; written from its callers here.
package app.ble.scan;

// Used by SentryAdapter.
public class ScanConfig {
}
