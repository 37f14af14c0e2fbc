// Stand-in for the device-fingerprinting library's error logger (renamed logging.ErrorLog); written from its callers here.
package logging;

import android.util.Log;

public class ErrorLog {
    public static void report(Throwable error) {
        Log.w("ErrorLog", error);
    }
}
