// Stand-in: outside code the program calls; written from its callers here.
package app.ble.queue;

// Used by SentryAdapter.
public class OperationQueue {
}
