// Stand-in for RxAndroidBle's receiver-unregistering cancellable (renamed, merged kinds); written from its callers here.
package connection;

import app.ble.status.ScanPermissionCheck;
import app.bluetooth.DeviceWrapper;
import receivers.LocationModeReceiver;

public class CancelAction implements Runnable {
    private final DeviceWrapper owner;
    private final int kind;
    private final LocationModeReceiver receiver;

    public CancelAction(DeviceWrapper owner, int kind, LocationModeReceiver receiver) {
        this.owner = owner;
        this.kind = kind;
        this.receiver = receiver;
    }

    // Kind 3: stops listening for location mode changes.
    @Override
    public void run() {
        ((ScanPermissionCheck) owner.target).context.unregisterReceiver(receiver);
    }
}
