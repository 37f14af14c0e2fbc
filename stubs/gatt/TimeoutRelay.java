// Stand-in for RxAndroidBle's connection-state relay, delayed on a scheduler (renamed); written from its callers here.
package gatt;

import java.util.concurrent.TimeUnit;
import operators.Timer;
import reactive.Scheduler;

public interface TimeoutRelay {
    Timer timer(long delay, TimeUnit unit, Scheduler scheduler);
}
