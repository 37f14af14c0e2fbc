// Stand-in for appcompat's MenuBuilder (renamed menu.MenuModel): the framework's own menu builder, which appcompat's copies.
package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {

    public MenuModel(Context context) {
        super(context);
    }

    public MenuModel rootMenu() {
        return this;
    }
}
