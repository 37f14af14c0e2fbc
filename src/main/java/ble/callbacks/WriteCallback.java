/*
 * Holds a three-argument function, a connection result, a byte payload and a device id, and when a
 * BluetoothGattCharacteristic arrives passes all five to ReactiveBleClient.u.
 */
package ble.callbacks;

import android.bluetooth.BluetoothGattCharacteristic;

import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class WriteCallback implements Function1 {
    public final Function3 value;
    public final EstablishConnectionResult result;
    public final byte[] payload;
    public final String deviceId;

    public WriteCallback(Function3 value, EstablishConnectionResult result, byte[] payload, String deviceId){
        this.value = value;
        this.result = result;
        this.payload = payload;
        this.deviceId = deviceId;
    }

    @Override
    public Object invoke(Object characteristic){
        // Only the characteristic comes in at call time; every other argument was fixed when the
        // callback was built.
        return ReactiveBleClient.u(value, result, payload, deviceId, (BluetoothGattCharacteristic) characteristic);
    }
}
