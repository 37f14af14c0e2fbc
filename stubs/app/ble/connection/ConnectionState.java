// Stand-in for RxAndroidBle's connection state holder; written from its callers here.
package app.ble.connection;

import app.reactive.subject.Relay;

public class ConnectionState {
    public Relay relay;
}
