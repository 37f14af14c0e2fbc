/*
 * Captures a device id, connector, w_2 session and flag, then passes them with the incoming List
 * to DeviceConnector.f.
 */
package ble.callbacks;

import Z4.w_2;

import com.signify.hue.flutterreactiveble.ble.DeviceConnector;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListCallback implements Function1 {
    public final w_2 session;
    public final String deviceId;
    public final DeviceConnector connector;
    public final boolean enabled;

    public ListCallback(String deviceId, DeviceConnector connector, w_2 session, boolean enabled){
        this.deviceId = deviceId;
        this.connector = connector;
        this.session = session;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object p1){
        // A non-List argument throws ClassCastException; null passes the cast and reaches f as
        // null.
        List list = (List) p1;
        return DeviceConnector.f(deviceId, connector, session, enabled, list);
    }
}
