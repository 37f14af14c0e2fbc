// Stand-in for Sentry's ISentryExecutorService (renamed io.sentry.P_2; k = close, f = isClosed); written from its callers here.
package io.sentry;

public interface P_2 {
    java.util.concurrent.Future submit(Runnable runnable);

    java.util.concurrent.Future s(Runnable runnable, long delayMillis);

    void k(long timeoutMillis);

    boolean f();
}
