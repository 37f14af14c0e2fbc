// Stand-in for RxJava's Schedulers; written from its callers here.
package app.reactive.schedulers;

import app.reactive.Scheduler;

public class SchedulerPool {
    public static final Scheduler DEFAULT = new Scheduler();
}
