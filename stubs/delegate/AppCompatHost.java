// Stand-in for appcompat's AppCompatDelegateImpl (renamed delegate.AppCompatHost); written from its callers here.
package delegate;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import actions.ActionModeHandle;
import view.InstallerRecord;

public abstract class AppCompatHost {
    public ViewGroup subDecor;
    public Window window;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public View actionModeView;
    public InstallerRecord fadeAnim;
    public ActionModeHandle actionMode;

    public abstract void refreshBackCallback();
}
