/*
 * Binds a target and device id to one of two ReactiveBleClient steps: kind 0 passes a
 * ConnectionPriority with the connection result to h, and any other kind treats the target as the
 * connection result and hands the incoming BluetoothGattCharacteristic to J.
 */
package ble.callbacks;

import android.bluetooth.BluetoothGattCharacteristic;

import com.signify.hue.flutterreactiveble.ble.ConnectionPriority;
import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient;

import kotlin.jvm.functions.Function1;

public final class CharacteristicCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final String deviceId;

    public CharacteristicCallback(Object target, String deviceId, int kind){
        this.kind = kind;
        this.target = target;
        this.deviceId = deviceId;
    }

    @Override
    public Object invoke(Object p1){
        // The expected argument type depends on kind, so a mismatched argument throws
        // ClassCastException.
        switch(kind){
            case 0:
                return ReactiveBleClient.h((ConnectionPriority) target, deviceId, (EstablishConnectionResult) p1);
            default:
                return ReactiveBleClient.J((EstablishConnectionResult) target, deviceId, (BluetoothGattCharacteristic) p1);
        }
    }
}
