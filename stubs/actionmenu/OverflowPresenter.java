// Stand-in for appcompat's ActionMenuPresenter (renamed actionmenu.OverflowPresenter); written from its callers here.
package actionmenu;

import menu.MenuModel;
import menu.PresenterCallback;

public abstract class OverflowPresenter {

    public PresenterCallback callback;

    public MenuModel menu;

    public abstract boolean isOverflowMenuShowing();
}
