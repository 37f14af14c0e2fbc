// Stand-in for RxAndroidBle's location-mode broadcast receiver (renamed); written from its callers here.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.ble.status.ScanPermissionCheck;
import app.bluetooth.DeviceWrapper;
import operators.Emitter;

public class LocationModeReceiver extends BroadcastReceiver {
    private final DeviceWrapper owner;
    private final Emitter emitter;

    public LocationModeReceiver(DeviceWrapper owner, Emitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    // Emits whether location services are on each time the location mode changes.
    @Override
    public void onReceive(Context context, Intent intent) {
        emitter.onNext(((ScanPermissionCheck) owner.target).locationStatus.isEnabled());
    }
}
