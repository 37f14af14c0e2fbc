// Stand-in for a Flutter plugin's permission-request listener; written from its callers here.
package permissions;

public interface PermissionListener {

    void onPermissionResult(boolean granted);

    void onRequestInProgress();
}
