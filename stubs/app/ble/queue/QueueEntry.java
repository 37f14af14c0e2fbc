// Stand-in for RxAndroidBle's FIFO queue entry; written from its callers here.
package app.ble.queue;

import app.ble.QueueOperation;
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
}
