// Stand-in for RxAndroidBle's CheckerLocationProvider; written from its callers here.
package app.ble.status;

import android.content.ContentResolver;
import android.location.LocationManager;

public class LocationProviderCheck implements LocationStatus {
    public final ContentResolver contentResolver;
    public final LocationManager locationManager;

    public LocationProviderCheck(ContentResolver contentResolver, LocationManager locationManager) {
        this.contentResolver = contentResolver;
        this.locationManager = locationManager;
    }

    // Whether location services are on.
    @Override
    public boolean isEnabled() {
        return locationManager.isLocationEnabled();
    }
}
