// Stand-in for androidx concurrent-futures ResolvableFuture (renamed f4.g_2); written from its callers here.
package f4;

public final class g_2 extends w.h_2 {
}
