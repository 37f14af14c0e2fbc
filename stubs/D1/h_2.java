// Stand-in for share_plus's Share (renamed D1.h_2); written from its callers here.
package D1;

import android.content.Context;

public abstract class h_2 {
    public abstract Context h();
}
