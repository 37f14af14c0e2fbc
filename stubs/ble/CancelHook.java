// Stand-in for RxAndroidBle's dequeue-on-cancel action of the client queue (renamed ble.CancelHook); written from its callers here.
package ble;

import app.ble.queue.QueueEntry;
import app.plugin.DispatchHolder;
import scheduling.OperationQueue;

public class CancelHook implements Runnable {
    private final DispatchHolder owner;
    private final QueueEntry entry;

    public CancelHook(DispatchHolder owner, int kind, QueueEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void run() {
        ((OperationQueue) owner.secondary).queue.items.remove(entry);
    }
}
