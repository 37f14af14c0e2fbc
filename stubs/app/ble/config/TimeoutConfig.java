// Stand-in for RxAndroidBle's TimeoutConfiguration; written from its callers here.
package app.ble.config;

import app.reactive.Scheduler;

import java.util.concurrent.TimeUnit;

public class TimeoutConfig {
    public final long timeout;
    public final TimeUnit timeUnit;
    public final Scheduler scheduler;

    public TimeoutConfig(long timeout, TimeUnit timeUnit, Scheduler scheduler) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }
}
