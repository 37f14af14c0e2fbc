// Stand-in for androidx.profileinstaller's background profile write (renamed K1.f_2); written from its callers here.
package K1;

import android.content.Context;

import java.util.ArrayList;

public class f_2 implements Runnable {
    // No ART runtime here compiles a profile, so a write is only recorded, with the context it was asked for.
    public static final ArrayList<Context> written = new ArrayList<>();

    private final Context context;

    public f_2(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        written.add(context);
    }
}
