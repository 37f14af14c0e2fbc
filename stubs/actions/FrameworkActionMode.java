// Stand-in for appcompat's SupportActionModeWrapper (renamed actions.FrameworkActionMode); written from its callers here.
package actions;

import android.view.ActionMode;

public abstract class FrameworkActionMode extends ActionMode {
}
