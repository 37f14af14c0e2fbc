/*
 * Fixes a flag and a DeviceConnector per instance and hands both, with the incoming g_2
 * connection, to DeviceConnector.o.
 */
package ble.callbacks;

import com.signify.hue.flutterreactiveble.ble.DeviceConnector;

import kotlin.jvm.functions.Function1;

import n6.g_2;

public final class ConnectionStateCallback implements Function1 {
    public final boolean enabled;
    public final DeviceConnector connector;

    public ConnectionStateCallback(boolean enabled, DeviceConnector connector){
        this.enabled = enabled;
        this.connector = connector;
    }

    @Override
    public Object invoke(Object connection){
        return DeviceConnector.o(enabled, connector, (g_2) connection);
    }
}
