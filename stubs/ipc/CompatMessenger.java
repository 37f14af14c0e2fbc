// Stand-in for GMS MessengerCompat (renamed ipc.CompatMessenger); written from its callers here.
package ipc;

import android.os.IBinder;

public class CompatMessenger {
    public CompatMessenger(IBinder binder) {
    }
}
