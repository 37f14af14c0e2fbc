// Stand-in for androidx ViewCompat.animate and its animator registry (renamed view.ViewAnimations); written from its callers here.
package view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAnimations {
    public static final WeakHashMap<View, InstallerRecord> registry = new WeakHashMap<>();

    public static InstallerRecord animate(View view) {
        return registry.computeIfAbsent(view, InstallerRecord::new);
    }
}
