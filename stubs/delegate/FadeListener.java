// Stand-in for appcompat's action-mode fade-out end listener (renamed delegate.FadeListener); written from its callers here.
package delegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.plugin.DispatchHolder;

public class FadeListener extends AnimatorListenerAdapter {
    private final DispatchHolder owner;

    public FadeListener(DispatchHolder owner, int kind) {
        this.owner = owner;
    }

    // The faded-out context view is hidden and the finished animation dropped.
    @Override
    public void onAnimationEnd(Animator animation) {
        AppCompatHost host = (AppCompatHost) owner.secondary;
        host.actionModeView.setVisibility(View.GONE);
        host.fadeAnim = null;
    }
}
