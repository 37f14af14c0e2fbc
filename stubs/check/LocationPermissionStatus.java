// Stand-in for RxAndroidBle's connect-permission status (BLUETOOTH_CONNECT groups; renamed check.LocationPermissionStatus); written from its callers here.
package check;

public class LocationPermissionStatus {
    public LocationPermissionStatus(PermissionChecker checker, String[][] permissionGroups) {
    }
}
