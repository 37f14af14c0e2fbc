// Stand-in for flutter_reactive_ble's ReactiveBleClient (its Kotlin lambda bodies); written from its callers here.
package com.signify.hue.flutterreactiveble.ble;

import Y6.p_2;
import android.bluetooth.BluetoothGattCharacteristic;
import kotlin.jvm.functions.Function1;
import java.util.UUID;

public class ReactiveBleClient {
    public static Object w(UUID characteristic, int instanceId, String deviceId, p_2 operation, byte[] value, EstablishConnectionResult result) {
        throw new UnsupportedOperationException();
    }

    public static Object h(ConnectionPriority priority, String deviceId, EstablishConnectionResult result) {
        throw new UnsupportedOperationException();
    }

    public static Object J(EstablishConnectionResult result, String deviceId, BluetoothGattCharacteristic characteristic) {
        throw new UnsupportedOperationException();
    }

    public static Object H(Integer mtu, String deviceId) {
        throw new UnsupportedOperationException();
    }

    public static Object z(String deviceId, EstablishConnectionResult result) {
        throw new UnsupportedOperationException();
    }

    public static Object N(String deviceId, Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static Object e(String deviceId, byte[] value) {
        throw new UnsupportedOperationException();
    }

    public static Object k(String deviceId, byte[] value) {
        throw new UnsupportedOperationException();
    }

    public static Object t(int mtu, String deviceId, EstablishConnectionResult result) {
        throw new UnsupportedOperationException();
    }

    public static Object b(UUID characteristic, int instanceId, String deviceId, EstablishConnectionResult result) {
        throw new UnsupportedOperationException();
    }

    public static Object C(ReactiveBleClient client, UUID characteristic, int instanceId, EstablishConnectionResult result) {
        throw new UnsupportedOperationException();
    }

    public static Object u(p_2 operation, EstablishConnectionResult result, byte[] value, String deviceId, BluetoothGattCharacteristic characteristic) {
        throw new UnsupportedOperationException();
    }

    public static void a(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void c(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static boolean G(g7.f_2 filter, Object value) {
        throw new UnsupportedOperationException();
    }
}
