// Stand-in for RxAndroidBle's LocationServicesStatus; written from its callers here.
package app.ble.status;

public interface LocationStatus {
    boolean isEnabled();
}
