// Stand-in for RxAndroidBle's connect-permission status (BLUETOOTH_CONNECT groups; renamed check.LocationPermissionStatus); written from its callers here.
package check;

public class LocationPermissionStatus {
    public final PermissionChecker checker;
    public final String[][] permissionGroups;

    public LocationPermissionStatus(PermissionChecker checker, String[][] permissionGroups) {
        this.checker = checker;
        this.permissionGroups = permissionGroups;
    }
}
