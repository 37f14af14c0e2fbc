// Stand-in for androidx DialogFragment (renamed m0.q_2); written from its callers here.
package m0;

import android.app.Dialog;
import android.view.View;

public class q_2 {
    public boolean r0;
    public Dialog v0;
    public View view;

    // The fragment's view, which must exist by now.
    public View P() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }
}
