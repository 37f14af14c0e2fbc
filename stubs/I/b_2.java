// Stand-in for androidx.core's ResourcesCompat.FontCallback (renamed I.b_2); written from its callers here.
package I;

import android.graphics.Typeface;

public abstract class b_2 {
    public abstract void j(Typeface typeface);
}
