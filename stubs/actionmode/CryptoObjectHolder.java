// Stand-in for appcompat's SupportActionModeWrapper.CallbackWrapper (renamed actionmode.CryptoObjectHolder); written from its callers here.
package actionmode;

import android.content.Context;
import android.view.ActionMode;

import java.util.ArrayList;

import actions.ActionModeHandle;
import actions.FrameworkActionMode;
import collection.SimpleMap;

public class CryptoObjectHolder {
    public Context context;
    public ActionMode.Callback callback;
    public final SimpleMap menus = new SimpleMap();
    public final ArrayList<FrameworkActionMode> modes = new ArrayList<>();

    // One framework wrapper per appcompat action mode, made on first use.
    public FrameworkActionMode wrap(ActionModeHandle handle) {
        for (FrameworkActionMode mode : modes) {
            if (mode.handle == handle) {
                return mode;
            }
        }
        FrameworkActionMode mode = new FrameworkActionMode(context, handle);
        modes.add(mode);
        return mode;
    }
}
