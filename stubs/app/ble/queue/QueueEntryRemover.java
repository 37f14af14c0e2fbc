// Stand-in for RxAndroidBle's dequeue-on-cancel action; written from its callers here.
package app.ble.queue;

import app.telemetry.SentryAdapter;

public final class QueueEntryRemover implements Runnable {
    private final SentryAdapter owner;
    private final QueueEntry entry;

    public QueueEntryRemover(SentryAdapter owner, QueueEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void run() {
        ((QueueOwner) owner.second).holder.queue.remove(entry);
    }
}
