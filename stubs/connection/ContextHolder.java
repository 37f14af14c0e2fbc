// Stand-in for RxAndroidBle's BleConnectionCompat (renamed); written from its callers here.
package connection;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
