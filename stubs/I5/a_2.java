// Stand-in for Sentry's executor thread factory (renamed I5.a_2); written from its callers here.
package I5;

import java.util.concurrent.ThreadFactory;

public class a_2 implements ThreadFactory {
    private final int kind;
    private int count;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "SentryExecutor-" + kind + "-" + count++);
        thread.setDaemon(true);
        return thread;
    }
}
