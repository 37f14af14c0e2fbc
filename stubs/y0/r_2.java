// Stand-in for media3's Util (renamed y0.r_2); written from its callers here.
package y0;

import android.os.Build;

import java.util.Locale;

public class r_2 {
    public static final int a = Build.VERSION.SDK_INT;

    public static String o(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
