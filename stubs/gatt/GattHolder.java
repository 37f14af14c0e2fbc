// Stand-in for RxAndroidBle's BluetoothGatt provider (renamed); written from its callers here.
package gatt;

import android.bluetooth.BluetoothGatt;
import java.util.concurrent.atomic.AtomicReference;

public class GattHolder {
    public final AtomicReference<BluetoothGatt> reference = new AtomicReference<>();
}
