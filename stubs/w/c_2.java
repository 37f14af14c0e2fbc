// Stand-in for androidx concurrent-futures AbstractResolvableFuture.Failure (renamed w.c_2); written from its callers here.
package w;

public class c_2 {
    public final Throwable a;

    public c_2(Throwable exception) {
        a = exception;
    }
}
