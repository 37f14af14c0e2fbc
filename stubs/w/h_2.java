// Stand-in for androidx concurrent-futures AbstractResolvableFuture (renamed w.h_2); written from its callers here.
package w;

import java.util.concurrent.ExecutionException;

public class h_2 {
    public static final Object v = new Object();

    public static final Helper u = new Helper();

    private Object value;

    public static void c(h_2 future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    // Waits until the future is set: its value (v stands for null) or its failure.
    public Object get() throws InterruptedException, ExecutionException {
        Object result;
        synchronized (this) {
            while (value == null) {
                wait();
            }
            result = value;
        }
        if (result instanceof c_2) {
            throw new ExecutionException(((c_2) result).a);
        }
        return result == v ? null : result;
    }

    public static final class Helper {
        public boolean e(h_2 future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }
}
