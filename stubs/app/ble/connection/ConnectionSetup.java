// Stand-in for RxAndroidBle's connector; written from its callers here.
package app.ble.connection;

import app.ble.config.ConnectionSettings;
import app.ble.queue.OperationQueue;

public class ConnectionSetup {
    public final OperationQueue queue;
    public final ConnectionSettings settings;

    public ConnectionSetup(OperationQueue queue, ConnectionSettings settings) {
        this.queue = queue;
        this.settings = settings;
    }
}
