// Stand-in for RxAndroidBle's Dagger provider of the GATT client (renamed); written from its callers here.
package gatt;

public interface GattClientProvider extends inject.Provider {
}
