// Stand-in for RxAndroidBle's client operation queue; written from its callers here.
package app.ble.queue;

public interface OperationQueue {
}
