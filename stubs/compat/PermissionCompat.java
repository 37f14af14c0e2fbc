// Stand-in for androidx ActivityCompat's permission calls (renamed compat.PermissionCompat); written from its callers here.
package compat;

import activity.HostActivity;

public final class PermissionCompat {
    public static void requestPermissions(HostActivity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static Boolean shouldShowRationale(HostActivity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
