// Stand-in for RxAndroidBle's ScanPreconditionsVerifier; written from its callers here.
package app.ble.adapter;

public interface AdapterStateSource {
}
