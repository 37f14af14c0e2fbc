// Stand-in for AndroidX's Fragment (renamed); written from its callers here.
package fragment;

import android.content.Intent;

public class Fragment {
    // The default hooks do nothing; a fragment that asks for permissions, results or menus overrides them.
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPrepareOptionsMenu() {
    }

    public boolean onOptionsItemSelected() {
        return false;
    }
}
