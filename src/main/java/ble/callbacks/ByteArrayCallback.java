/*
 * Captures a device id, service UUID, timeout, byte payload and a three-argument function so that,
 * once a connection attempt yields a result, ReactiveBleClient.w receives all of them together
 * with that result.
 */
package ble.callbacks;

import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient;

import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ByteArrayCallback implements Function1 {
    public final UUID serviceUuid;
    public final int timeout;
    public final String deviceId;
    public final Function3 value;
    public final byte[] payload;

    public ByteArrayCallback(String deviceId, UUID serviceUuid, int timeout, byte[] payload, Function3 value){
        this.serviceUuid = serviceUuid;
        this.timeout = timeout;
        this.deviceId = deviceId;
        this.value = value;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object p1){
        // A non-EstablishConnectionResult argument throws ClassCastException here; the captured
        // values are passed on unchanged.
        EstablishConnectionResult result = (EstablishConnectionResult) p1;
        return ReactiveBleClient.w(serviceUuid, timeout, deviceId, value, payload, result);
    }
}
