// Stand-in for RxJava's Schedulers (renamed rxpools.SchedulerPool); written from its callers here.
package rxpools;

import reactive.Scheduler;

public final class SchedulerPool {
    public static final Scheduler background = new Scheduler();
}
