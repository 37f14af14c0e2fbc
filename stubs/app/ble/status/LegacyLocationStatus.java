// Stand-in for RxAndroidBle's pre-API-23 LocationServicesStatus; written from its callers here.
package app.ble.status;

public class LegacyLocationStatus implements LocationStatus {
    // Before API 23 BLE scanning does not depend on location services.
    @Override
    public boolean isEnabled() {
        return true;
    }
}
