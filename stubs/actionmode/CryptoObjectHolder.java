// Stand-in for appcompat's SupportActionModeWrapper.CallbackWrapper (renamed actionmode.CryptoObjectHolder); written from its callers here.
package actionmode;

import android.content.Context;
import android.view.ActionMode;

import actions.ActionModeHandle;
import actions.FrameworkActionMode;
import collection.SimpleMap;

public abstract class CryptoObjectHolder {
    public Context context;
    public ActionMode.Callback callback;
    public final SimpleMap menus = new SimpleMap();

    public abstract FrameworkActionMode wrap(ActionModeHandle handle);
}
