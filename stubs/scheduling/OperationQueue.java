// Stand-in for RxAndroidBle's client operation queue implementation (renamed scheduling.OperationQueue); written from its callers here.
package scheduling;

import app.ble.queue.QueueEntry;

import java.util.concurrent.PriorityBlockingQueue;

public class OperationQueue implements app.ble.queue.OperationQueue {
    public final Entries queue = new Entries();

    public static final class Entries {
        public final PriorityBlockingQueue<QueueEntry> items = new PriorityBlockingQueue<>();
    }
}
