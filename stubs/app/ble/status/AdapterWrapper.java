// Stand-in for RxAndroidBle's RxBleAdapterWrapper; written from its callers here.
package app.ble.status;

import android.bluetooth.BluetoothAdapter;

public class AdapterWrapper {
    public static final RuntimeException NO_ADAPTER = new IllegalStateException("Bluetooth is not supported on this device");
    public BluetoothAdapter adapter;
}
