// Stand-in for appcompat's SupportActionModeWrapper (renamed actions.FrameworkActionMode); written from its callers here.
package actions;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

// The framework face of one appcompat action mode; it keeps what the app sets on it.
public class FrameworkActionMode extends ActionMode {
    public final Context context;
    public final ActionModeHandle handle;
    public Menu menu;
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;

    public FrameworkActionMode(Context context, ActionModeHandle handle) {
        this.context = context;
        this.handle = handle;
    }

    /**
     * Stored locally here; appcompat's wrapper passes title, subtitle and custom view to the
     * wrapped mode.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        title = context.getString(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        subtitle = context.getString(resId);
    }

    @Override
    public void setCustomView(View view) {
        customView = view;
    }

    /**
     * Empty here; appcompat's wrapper forwards invalidate and finish to the wrapped mode.
     */
    @Override
    public void invalidate() {
    }

    @Override
    public void finish() {
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public View getCustomView() {
        return customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new MenuInflater(context);
    }
}
