// Stand-in for androidx DialogFragment (renamed m0.q_2); written from its callers here.
package m0;

import android.app.Dialog;
import android.view.View;

public abstract class q_2 {
    public boolean r0;
    public Dialog v0;

    public abstract View P();
}
