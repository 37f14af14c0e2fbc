// Stand-in for an RxAndroidBle scan setting; written from its callers here.
package app.ble.scan;

public class ScanConfig {
}
