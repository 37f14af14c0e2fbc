// Stand-in for RxAndroidBle's GATT callback (renamed); written from its callers here.
package gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import connection.ConnectionState;
import operators.Timer;
import reactive.Scheduler;

import java.util.concurrent.TimeUnit;

// Relays each connection state the system reports; as TimeoutRelay it hands out that relay.
public class GattCallback extends BluetoothGattCallback implements TimeoutRelay {
    private final Timer states = new Timer();

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        states.emit(ConnectionState.values()[newState]);
    }

    @Override
    public Timer timer(long delay, TimeUnit unit, Scheduler scheduler) {
        return states;
    }
}
