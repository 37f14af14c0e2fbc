// Stand-in for flutter_reactive_ble's ReactiveBleClient (its Kotlin lambda bodies); written from its callers here.
// The bodies that work on a live RxAndroidBle connection cannot run here: each hands back its own name and the arguments it
// was given, in its own order, as its result. The Consumer and Predicate adapters call their Kotlin lambda.
package com.signify.hue.flutterreactiveble.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.util.Arrays;
import java.util.UUID;

public class ReactiveBleClient {
    public static Object w(UUID characteristic, int instanceId, String deviceId, Function3 operation, byte[] value, EstablishConnectionResult result) {
        return Arrays.asList("w", characteristic, instanceId, deviceId, operation, value, result);
    }

    public static Object h(ConnectionPriority priority, String deviceId, EstablishConnectionResult result) {
        return Arrays.asList("h", priority, deviceId, result);
    }

    public static Object J(EstablishConnectionResult result, String deviceId, BluetoothGattCharacteristic characteristic) {
        return Arrays.asList("J", result, deviceId, characteristic);
    }

    public static Object H(Integer mtu, String deviceId) {
        return Arrays.asList("H", mtu, deviceId);
    }

    public static Object z(String deviceId, EstablishConnectionResult result) {
        return Arrays.asList("z", deviceId, result);
    }

    public static Object N(String deviceId, Throwable error) {
        return Arrays.asList("N", deviceId, error);
    }

    public static Object e(String deviceId, byte[] value) {
        return Arrays.asList("e", deviceId, value);
    }

    public static Object k(String deviceId, byte[] value) {
        return Arrays.asList("k", deviceId, value);
    }

    public static Object t(int mtu, String deviceId, EstablishConnectionResult result) {
        return Arrays.asList("t", mtu, deviceId, result);
    }

    public static Object b(UUID characteristic, int instanceId, String deviceId, EstablishConnectionResult result) {
        return Arrays.asList("b", characteristic, instanceId, deviceId, result);
    }

    public static Object C(ReactiveBleClient client, UUID characteristic, int instanceId, EstablishConnectionResult result) {
        return Arrays.asList("C", client, characteristic, instanceId, result);
    }

    public static Object u(Function3 operation, EstablishConnectionResult result, byte[] value, String deviceId, BluetoothGattCharacteristic characteristic) {
        return Arrays.asList("u", operation, result, value, deviceId, characteristic);
    }

    public static void a(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void c(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static boolean G(g7.f_2 filter, Object value) {
        return (Boolean) filter.invoke(value);
    }
}
