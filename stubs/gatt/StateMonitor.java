// Stand-in for RxAndroidBle's disconnection monitor (renamed); written from its callers here.
package gatt;

public class StateMonitor {
    public DisconnectSource disconnects;
}
