// Stand-in for a work queue of unknown origin (renamed queue.WorkQueue); written from its callers here.
package queue;

public class WorkQueue {
    public boolean hasPending() {
        throw new UnsupportedOperationException();
    }
}
