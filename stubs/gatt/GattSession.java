// Stand-in for RxAndroidBle's GATT callback session (renamed); written from its callers here.
package gatt;

import reactive.Scheduler;

public class GattSession {
    public Scheduler scheduler;
    public TimeoutRelay timeouts;
    public StateMonitor stateMonitor;
    public GattCallback callback;
}
