/*
 * Pairs a DeviceConnector with a device id so one class can serve as either the success or the
 * failure handler of a connection attempt.
 */
package ble.callbacks;

import com.signify.hue.flutterreactiveble.ble.DeviceConnector;
import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;

import kotlin.jvm.functions.Function1;

// accepts result and device address
public final class ConnectionResultCallback implements Function1 {
    public final int kind;
    public final DeviceConnector connector;
    public final String deviceId;

    public ConnectionResultCallback(DeviceConnector connector, String deviceId, int kind){
        this.kind = kind;
        this.connector = connector;
        this.deviceId = deviceId;
    }

    @Override
    public Object invoke(Object p1){
        // Kind 0 expects an EstablishConnectionResult; every other kind expects a Throwable, and a
        // mismatched argument throws ClassCastException.
        switch(kind){
            case 0: // result handler
                return DeviceConnector.b(connector, deviceId, (EstablishConnectionResult) p1);
            default: // error handler
                return DeviceConnector.a(connector, deviceId, (Throwable) p1);
        }
    }
}
