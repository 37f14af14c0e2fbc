// Stand-in for appcompat's ActionMenuPresenter (renamed actionmenu.OverflowPresenter); written from its callers here.
package actionmenu;

import menu.MenuModel;
import menu.PresenterCallback;

public class OverflowPresenter {

    public PresenterCallback callback;

    public MenuModel menu;

    // Set while the overflow popup is shown.
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
