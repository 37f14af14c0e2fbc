// Stand-in for RxAndroidBle's ScanRecordParser (renamed); written from its callers here.
package ble;

public class GattDescriptorMatcher {
}
