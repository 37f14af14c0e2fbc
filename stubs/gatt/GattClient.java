// Stand-in for RxAndroidBle's GATT client (renamed); written from its callers here.
package gatt;

public class GattClient {
}
