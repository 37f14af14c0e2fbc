/*
 * Holds only a device id and forwards one argument to one of seven static methods chosen by kind,
 * casting it to what that method takes: a List for kinds 0 and 1, then an Integer, a connection
 * result, a Throwable or a byte array.
 */
package ble.callbacks;

import com.signify.hue.flutterreactiveble.ble.DeviceConnector;
import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ClientCallback implements Function1 {
    public final int kind;
    public final String deviceId;

    public ClientCallback(String deviceId, int kind){
        this.kind = kind;
        this.deviceId = deviceId;
    }

    @Override
    public Object invoke(Object p1){
        // Kinds 5 and 6 both take a byte array, but only 5 reaches e; 6 and any other unlisted
        // value, negative ones included, fall to k.
        switch(kind){
            case 0:
                return DeviceConnector.d(deviceId, (List) p1);
            case 1:
                return DeviceConnector.A(deviceId, (List) p1);
            case 2:
                return ReactiveBleClient.H((Integer) p1, deviceId);
            case 3:
                return ReactiveBleClient.z(deviceId, (EstablishConnectionResult) p1);
            case 4:
                return ReactiveBleClient.N(deviceId, (Throwable) p1);
            case 5:
                return ReactiveBleClient.e(deviceId, (byte[]) p1);
            default:
                return ReactiveBleClient.k(deviceId, (byte[]) p1);
        }
    }
}
