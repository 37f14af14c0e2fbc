// Stand-in for appcompat's MenuBuilder.Callback (renamed menu.MenuCallback); written from its callers here.
package menu;

import android.view.MenuItem;

public interface MenuCallback {

    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
