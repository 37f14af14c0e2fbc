// Stand-in for appcompat's SubMenuBuilder (renamed menu.SubMenuModel); written from its callers here.
package menu;

import android.content.Context;
import android.view.MenuItem;

public class SubMenuModel extends MenuModel {

    public MenuModel parentMenu;

    public MenuItem menuItem;

    public SubMenuModel(Context context) {
        super(context);
    }

    @Override
    public MenuModel rootMenu() {
        return parentMenu.rootMenu();
    }
}
