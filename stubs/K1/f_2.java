// Stand-in for androidx.profileinstaller's background profile write (renamed K1.f_2); written from its callers here.
package K1;

import android.content.Context;

public class f_2 implements Runnable {
    public f_2(Context context, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
