// Stand-in for appcompat CascadingMenuPopup (renamed p.f_2); written from its callers here.
package p;

import android.os.Handler;

import java.util.ArrayList;

public class f_2 {
    public Handler u;
    public final ArrayList w = new ArrayList();
}
