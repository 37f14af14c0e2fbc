// Stand-in for an RxAndroidBle Dagger product wrapping the GATT client (renamed); written from its callers here.
package gatt;

public class GattClientHolder {
    private final GattClient client;

    public GattClientHolder(GattClient client) {
        this.client = client;
    }
}
