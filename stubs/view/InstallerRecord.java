// Stand-in for androidx ViewPropertyAnimatorCompat (renamed view.InstallerRecord); written from its callers here.
package view;

import android.view.View;

import delegate.FadeListener;

import java.lang.ref.WeakReference;

/**
 * alpha and setListener return void, unlike androidx, which returns the animator for chaining.
 */
public class InstallerRecord {
    private final WeakReference<View> view;

    public InstallerRecord(View view) {
        this.view = new WeakReference<>(view);
    }

    public void cancel() {
        View target = view.get();
        if (target != null) {
            target.animate().cancel();
        }
    }

    public void alpha(float value) {
        View target = view.get();
        if (target != null) {
            target.animate().alpha(value);
        }
    }

    public void setListener(FadeListener listener) {
        View target = view.get();
        if (target != null) {
            target.animate().setListener(listener);
        }
    }
}
