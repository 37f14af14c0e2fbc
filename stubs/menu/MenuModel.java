// Stand-in for appcompat's MenuBuilder (renamed menu.MenuModel); written from its callers here.
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {

    public MenuModel rootMenu() {
        return this;
    }

    // No presenters are attached to this stand-in, so there is nothing to notify.
    public void close(boolean allMenusAreClosing) {
    }
}
