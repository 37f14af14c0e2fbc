// Stand-in for RxAndroidBle's ScanPreconditionsVerifierApi18; written from its callers here.
package app.ble.adapter;

import app.ble.status.AdapterWrapper;
import app.ble.status.LocationStatus;

/**
 * Stores both checks; lacks the real verify method.
 */
public class AdapterStatus implements AdapterStateSource {
    public final AdapterWrapper adapterWrapper;
    public final LocationStatus locationStatus;

    public AdapterStatus(AdapterWrapper adapterWrapper, LocationStatus locationStatus) {
        this.adapterWrapper = adapterWrapper;
        this.locationStatus = locationStatus;
    }
}
