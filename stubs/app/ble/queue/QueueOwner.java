// Stand-in for RxAndroidBle's operation queue implementation; the same queue as scheduling.OperationQueue, under the name
// SentryAdapter uses; written from its callers here.
package app.ble.queue;

import java.util.concurrent.PriorityBlockingQueue;

public class QueueOwner extends scheduling.OperationQueue {
    public final Holder holder = new Holder(queue.items);

    public static final class Holder {
        public final PriorityBlockingQueue<QueueEntry> queue;

        Holder(PriorityBlockingQueue<QueueEntry> queue) {
            this.queue = queue;
        }
    }
}
