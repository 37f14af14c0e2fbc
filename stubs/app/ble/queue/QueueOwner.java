// Stand-in for RxAndroidBle's operation queue implementation; written from its callers here.
package app.ble.queue;

import java.util.concurrent.PriorityBlockingQueue;

public class QueueOwner {
    public final Holder holder = new Holder();

    public static final class Holder {
        public final PriorityBlockingQueue<QueueEntry> queue = new PriorityBlockingQueue<>();
    }
}
