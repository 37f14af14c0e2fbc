// Stand-in for permission_handler's PermissionManager (renamed permissions.PermissionManager); written from its callers here.
package permissions;

import activity.HostActivity;
import app.security2.OffsetMath;
import results.PermissionResultCallback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public class PermissionManager {
    public HostActivity activity;
    public int pendingRequestCount;
    public HashMap requestResults;
    public PermissionResultCallback resultCallback;
    private final Context context;

    public PermissionManager(Context context) {
        this.context = context;
    }

    // 1 (granted) when no Android permission is needed or each one needed is in the manifest and granted; else 0 (denied).
    public int checkStatus(int permission) {
        ArrayList<String> names = OffsetMath.permissionsFor(context, permission);
        if (names == null) {
            return 1;
        }
        for (String name : names) {
            if (context.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return 0;
            }
        }
        return names.isEmpty() ? 0 : 1;
    }

    // Opens the settings screen that grants the permission; its answer is one more pending result.
    public void launchSettingsRequest(int requestCode, String action) {
        pendingRequestCount++;
        activity.startActivityForResult(new Intent(action, Uri.parse("package:" + activity.getPackageName())), requestCode);
    }

    public boolean declaresCalendarPermissions() {
        ArrayList<String> names = OffsetMath.permissionsFor(context, 37);
        return names.contains("android.permission.READ_CALENDAR") && names.contains("android.permission.WRITE_CALENDAR");
    }
}
