/*
 * Binds a DeviceConnector to one of five static DeviceConnector handlers chosen by kind, each
 * receiving the connector and the argument cast to what it expects: a connection result, a u_2
 * value, a ConnectionUpdate or a Throwable.
 */
package ble.callbacks;

import Z4.u_2;

import com.signify.hue.flutterreactiveble.ble.ConnectionUpdate;
import com.signify.hue.flutterreactiveble.ble.DeviceConnector;
import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;

import kotlin.jvm.functions.Function1;

public final class DeviceConnectorCallback implements Function1 {
    public final int kind;
    public final DeviceConnector connector;

    public DeviceConnectorCallback(DeviceConnector connector, int kind){
        this.kind = kind;
        this.connector = connector;
    }

    @Override
    public Object invoke(Object p1){
        // Two kinds take a Throwable: 2 goes to u, while 4 and every unlisted value go to j.
        switch(kind){
            case 0:
                return DeviceConnector.n(connector, (EstablishConnectionResult) p1);
            case 1:
                return DeviceConnector.k(connector, (u_2) p1);
            case 2:
                return DeviceConnector.u(connector, (Throwable) p1);
            case 3:
                return DeviceConnector.y(connector, (ConnectionUpdate) p1);
            default:
                return DeviceConnector.j(connector, (Throwable) p1);
        }
    }
}
