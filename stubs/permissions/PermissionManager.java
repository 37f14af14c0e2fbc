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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PermissionManager {
    public HostActivity activity;
    public int pendingRequestCount;
    public HashMap<Integer, Integer> requestResults;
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

    // The activity's answer to DispatchHolder's request (code 24): each Dart permission whose declared Android permissions were all
    // asked (an alias such as microphone for speech too) gets 1 if each was granted, else 0; one pending result per name asked.
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 24) {
            return;
        }
        List<String> asked = Arrays.asList(permissions);
        for (int permission = 0; permission <= 37; permission++) {
            ArrayList<String> names = OffsetMath.permissionsFor(activity, permission);
            if (names != null && !names.isEmpty() && asked.containsAll(names)) {
                int status = 1;
                for (String name : names) {
                    if (grantResults[asked.indexOf(name)] != PackageManager.PERMISSION_GRANTED) {
                        status = 0;
                    }
                }
                requestResults.put(permission, status);
            }
        }
        answerResults(permissions.length);
    }

    // A settings screen's result (codes 209-214 of launchSettingsRequest): its permission's status as the device now reports it.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 209 && requestCode <= 214) {
            int permission = new int[]{16, 22, 23, 24, 27, 34}[requestCode - 209];
            requestResults.put(permission, checkStatus(permission));
            answerResults(1);
        }
    }

    // At the last pending result the stored request answers with every status.
    private void answerResults(int count) {
        pendingRequestCount -= count;
        if (pendingRequestCount == 0) {
            resultCallback.result.success(requestResults);
        }
    }

    public boolean declaresCalendarPermissions() {
        ArrayList<String> names = OffsetMath.permissionsFor(context, 37);
        return names.contains("android.permission.READ_CALENDAR") && names.contains("android.permission.WRITE_CALENDAR");
    }
}
