// Stand-in for appcompat's SubMenuBuilder (renamed menu.SubMenuModel); written from its callers here.
package menu;

import android.view.MenuItem;

public abstract class SubMenuModel extends MenuModel {

    public MenuModel parentMenu;

    public MenuItem menuItem;

    @Override
    public MenuModel rootMenu() {
        return parentMenu.rootMenu();
    }
}
