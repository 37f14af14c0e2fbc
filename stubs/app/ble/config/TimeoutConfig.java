// Stand-in: outside code the program calls; written from its callers here.
package app.ble.config;

// Used by SentryAdapter.
public class TimeoutConfig {
}
