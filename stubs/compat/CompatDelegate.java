// Stand-in for appcompat's AppCompatDelegateImpl (renamed compat.CompatDelegate); written from its callers here.
package compat;

import android.view.Window;
import menu.MenuModel;

public class CompatDelegate {

    public Window window;

    // Closing the action menu is reported to the window callback, as opening is (feature 108).
    public void checkCloseActionMenu(MenuModel menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
