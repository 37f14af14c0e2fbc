// Stand-in for an RxAndroidBle scan helper (renamed scan.ScanHelper); written from its callers here.
package scan;

public class ScanHelper {
}
