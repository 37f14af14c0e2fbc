// Stand-in for permission_handler's PermissionManager (renamed permissions.PermissionManager); written from its callers here.
package permissions;

import activity.HostActivity;
import results.PermissionResultCallback;

import java.util.HashMap;

public abstract class PermissionManager {
    public HostActivity activity;
    public int pendingRequestCount;
    public HashMap requestResults;
    public PermissionResultCallback resultCallback;

    public abstract int checkStatus(int permission);

    public abstract void launchSettingsRequest(int requestCode, String action);

    public abstract boolean declaresCalendarPermissions();
}
