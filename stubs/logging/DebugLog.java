// Stand-in for RxAndroidBle's RxBleLog (renamed); written from its callers here.
package logging;

import android.util.Log;

public class DebugLog {
    public static void debug(String message) {
        Log.d("RxBle", message);
    }
}
