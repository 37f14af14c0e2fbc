// Stand-in for Firebase's custom thread factory (renamed f4.a_2); written from its callers here.
package f4;

import android.os.StrictMode;

public class a_2 {
    public int r;

    public StrictMode.ThreadPolicy s;
}
