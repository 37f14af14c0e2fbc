// Stand-in for RxAndroidBle's scan-permission status (renamed check.ScanPermissionStatus); written from its callers here.
package check;

public class ScanPermissionStatus {
    public final PermissionChecker checker;
    public final String[][] permissionGroups;

    public ScanPermissionStatus(PermissionChecker checker, String[][] permissionGroups) {
        this.checker = checker;
        this.permissionGroups = permissionGroups;
    }
}
