// Stand-in for share_plus's Share (renamed D1.h_2); written from its callers here.
package D1;

import android.content.Context;

public class h_2 {
    private final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    public Context h() {
        return context;
    }
}
