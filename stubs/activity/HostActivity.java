// Stand-in for the Flutter host's current Activity (renamed activity.HostActivity) with its activity binding, which hands the
// activity to a plugin's permission manager and its permission and activity results to the manager; written from its callers here.
package activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import permissions.PermissionManager;

public class HostActivity extends Activity {
    private final ArrayList<PermissionManager> permissionManagers = new ArrayList<>();

    // What the plugin does when it attaches to the activity.
    public void attach(PermissionManager manager) {
        manager.activity = this;
        permissionManagers.add(manager);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (PermissionManager manager : permissionManagers) {
            manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PermissionManager manager : permissionManagers) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
