// Stand-in for appcompat's AppCompatDelegateImpl (renamed delegate.AppCompatHost); written from its callers here.
package delegate;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import actions.ActionModeHandle;
import view.InstallerRecord;

public class AppCompatHost {
    public ViewGroup subDecor;
    public Window window;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public View actionModeView;
    public InstallerRecord fadeAnim;
    public ActionModeHandle actionMode;

    // Whether back presses go to the delegate: only while an action mode is shown.
    public boolean backCallbackRegistered;

    public void refreshBackCallback() {
        backCallbackRegistered = actionMode != null;
    }
}
