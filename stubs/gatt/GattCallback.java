// Stand-in for RxAndroidBle's GATT callback (renamed); written from its callers here.
package gatt;

import android.bluetooth.BluetoothGattCallback;

public class GattCallback extends BluetoothGattCallback {
}
