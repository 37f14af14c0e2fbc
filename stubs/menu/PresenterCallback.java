// Stand-in for appcompat's MenuPresenter.Callback (renamed menu.PresenterCallback); written from its callers here.
package menu;

public interface PresenterCallback {

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
