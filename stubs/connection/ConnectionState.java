// Stand-in for RxAndroidBle's RxBleConnectionState (renamed); written from its callers here.
package connection;

public enum ConnectionState {
    // In the order of BluetoothProfile's STATE_ values.
    DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING
}
