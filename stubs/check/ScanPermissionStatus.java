// Stand-in for RxAndroidBle's scan-permission status (renamed check.ScanPermissionStatus); written from its callers here.
package check;

public class ScanPermissionStatus {
    public ScanPermissionStatus(PermissionChecker checker, String[][] permissionGroups) {
    }
}
