/*
 * Holds the running device's API level, read once when the class loads.
 */
package app.security2;

import android.os.Build;

public final class BuildFlags {
    public static final int value = Build.VERSION.SDK_INT;
}
