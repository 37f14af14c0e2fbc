// Stand-in for RxAndroidBle's RxBleConnectionState (renamed); written from its callers here.
package connection;

public enum ConnectionState {
    CONNECTING
}
