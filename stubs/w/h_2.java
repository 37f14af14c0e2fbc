// Stand-in for androidx concurrent-futures AbstractResolvableFuture (renamed w.h_2); written from its callers here.
package w;

public class h_2 {
    public static final Object v = new Object();

    public static final Helper u = new Helper();

    private Object value;

    public static void c(h_2 future) {
        synchronized (future) {
            future.notifyAll();
        }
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
