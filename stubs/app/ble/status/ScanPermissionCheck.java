// Stand-in for an RxAndroidBle location/permission check; written from its callers here.
package app.ble.status;

import android.content.Context;

public class ScanPermissionCheck {
    public final Context context;
    public final LocationStatus locationStatus;

    public ScanPermissionCheck(Context context, LocationStatus locationStatus) {
        this.context = context;
        this.locationStatus = locationStatus;
    }
}
