// Stand-in for RxAndroidBle's runtime permission checker (renamed check.PermissionChecker); written from its callers here.
package check;

public class PermissionChecker {
}
