// Stand-in for RxAndroidBle's RxBleLog; written from its callers here.
package app.ble;

import android.util.Log;

public class BleLog {
    private static final String TAG = "RxBle";

    /**
     * Checks Android's per-tag log property rather than RxAndroidBle's configured level.
     */
    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void logThrowable(Throwable error, String message) {
        Log.e(TAG, message, error);
    }
}
