// Stand-in for androidx.core's HandlerCompat (renamed K1.i_2); written from its callers here.
package K1;

import android.os.Handler;
import android.os.Looper;

public class i_2 {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
