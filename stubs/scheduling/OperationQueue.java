// Stand-in for RxAndroidBle's client operation queue implementation (renamed scheduling.OperationQueue); written from its callers here.
package scheduling;

import app.ble.queue.QueueEntry;
import app.holder.TypeTaggedHolder;

import java.util.concurrent.PriorityBlockingQueue;

public class OperationQueue implements app.ble.queue.OperationQueue {
    public final Entries queue = new Entries();

    public static final class Entries {
        public final PriorityBlockingQueue<QueueEntry> items = new PriorityBlockingQueue<>();
    }

    // One worker runs the entries in queue order, each after the one before has released its semaphore.
    public OperationQueue() {
        Thread worker = new Thread(() -> {
            try {
                while (true) {
                    TypeTaggedHolder semaphore = new TypeTaggedHolder(0);
                    queue.items.take().run(semaphore);
                    semaphore.awaitRelease();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "BleOperationQueue");
        worker.setDaemon(true);
        worker.start();
    }
}
