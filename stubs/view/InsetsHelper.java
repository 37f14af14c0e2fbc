// Stand-in for androidx ViewCompat.requestApplyInsets (renamed view.InsetsHelper); written from its callers here.
package view;

import android.view.View;

public final class InsetsHelper {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
