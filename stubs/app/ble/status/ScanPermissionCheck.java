// Stand-in: outside code the program calls; written from its callers here.
package app.ble.status;

// Used by SentryAdapter.
public class ScanPermissionCheck {
}
