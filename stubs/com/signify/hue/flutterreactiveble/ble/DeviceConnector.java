// Stand-in for flutter_reactive_ble's DeviceConnector (its Kotlin lambda bodies); written from its callers here.
// The bodies that work on a live RxAndroidBle connection cannot run here: each hands back its own name and the arguments it
// was given, in its own order, as its result. The Consumer adapter t calls its Kotlin lambda.
package com.signify.hue.flutterreactiveble.ble;

import Z4.u_2;
import Z4.v_2;
import Z4.w_2;
import kotlin.jvm.functions.Function1;
import java.util.Arrays;
import java.util.List;

public class DeviceConnector {
    public static Object d(String deviceId, List queue) {
        return Arrays.asList("d", deviceId, queue);
    }

    public static Object A(String deviceId, List queue) {
        return Arrays.asList("A", deviceId, queue);
    }

    public static Object b(DeviceConnector connector, String deviceId, EstablishConnectionResult result) {
        return Arrays.asList("b", connector, deviceId, result);
    }

    public static Object a(DeviceConnector connector, String deviceId, Throwable error) {
        return Arrays.asList("a", connector, deviceId, error);
    }

    public static Object o(boolean enabled, DeviceConnector connector, n6.g_2 connection) {
        return Arrays.asList("o", enabled, connector, connection);
    }

    public static Object n(DeviceConnector connector, EstablishConnectionResult result) {
        return Arrays.asList("n", connector, result);
    }

    public static Object k(DeviceConnector connector, u_2 state) {
        return Arrays.asList("k", connector, state);
    }

    public static Object u(DeviceConnector connector, Throwable error) {
        return Arrays.asList("u", connector, error);
    }

    public static Object y(DeviceConnector connector, ConnectionUpdate update) {
        return Arrays.asList("y", connector, update);
    }

    public static Object j(DeviceConnector connector, Throwable error) {
        return Arrays.asList("j", connector, error);
    }

    public static Object f(String deviceId, DeviceConnector connector, w_2 device, boolean enabled, List queue) {
        return Arrays.asList("f", deviceId, connector, device, enabled, queue);
    }

    public static Object l(w_2 device, v_2 connection) {
        return Arrays.asList("l", device, connection);
    }

    public static Object r(w_2 device, Throwable error) {
        return Arrays.asList("r", device, error);
    }

    public static Object p(DeviceConnector connector) {
        return Arrays.asList("p", connector);
    }

    public static Object e(DeviceConnector connector) {
        return Arrays.asList("e", connector);
    }

    public static void t(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
