// Stand-in for RxAndroidBle's ConnectOperation (renamed); written from its callers here.
package connect;

import android.bluetooth.BluetoothDevice;
import connection.ContextHolder;
import connection.StateHolder;
import gatt.GattHolder;
import gatt.GattSession;

public class ConnectionOperation {
    public GattSession session;
    public StateHolder stateHolder;
    public ContextHolder contextHolder;
    public BluetoothDevice device;
    public boolean autoConnect;
    public GattHolder gattHolder;
}
