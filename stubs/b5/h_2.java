// Stand-in for RxAndroidBle's RxBleLog (renamed b5.h_2); written from its callers here.
package b5;

import android.util.Log;

public class h_2 {
    public static void e(int priority, Throwable throwable, String message) {
        Log.println(priority, "RxBle", message + '\n' + Log.getStackTraceString(throwable));
    }
}
