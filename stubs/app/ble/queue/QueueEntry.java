// Stand-in for RxAndroidBle's FIFO queue entry; written from its callers here.
package app.ble.queue;

import app.ble.QueueOperation;
import app.holder.TypeTaggedHolder;
import app.plugin.DispatchHolder;
import app.reactive.cancel.CancellableAdapter;
import app.reactive.emit.Emitter;

import java.util.concurrent.atomic.AtomicLong;

public final class QueueEntry implements Comparable<QueueEntry> {
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private final long order = SEQUENCE.getAndIncrement();
    public final QueueOperation operation;
    public final Emitter emitter;

    public QueueEntry(QueueOperation operation, Emitter emitter) {
        this.operation = operation;
        this.emitter = emitter;
    }

    @Override
    public int compareTo(QueueEntry other) {
        return Long.compare(order, other.order);
    }

    // Runs the operation on its emitter; a failure reaches the emitter and releases the queue for the next entry.
    public void run(TypeTaggedHolder semaphore) {
        new DispatchHolder(operation, 10, semaphore).subscribe(new Emitter() {
            @Override
            public void setCancellable(CancellableAdapter cancellable) {
                emitter.setCancellable(cancellable);
            }

            @Override
            public void fail(Throwable error) {
                emitter.fail(error);
                semaphore.notifyRelease();
            }
        });
    }
}
