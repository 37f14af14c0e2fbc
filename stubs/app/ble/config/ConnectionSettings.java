// Stand-in for an RxAndroidBle connection setting; written from its callers here.
package app.ble.config;

public class ConnectionSettings {
}
