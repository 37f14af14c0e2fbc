// Stand-in for flutter_reactive_ble's DeviceConnector (its Kotlin lambda bodies); written from its callers here.
package com.signify.hue.flutterreactiveble.ble;

import Z4.u_2;
import Z4.v_2;
import Z4.w_2;
import kotlin.jvm.functions.Function1;
import java.util.List;

public class DeviceConnector {
    public static Object d(String deviceId, List queue) {
        throw new UnsupportedOperationException();
    }

    public static Object A(String deviceId, List queue) {
        throw new UnsupportedOperationException();
    }

    public static Object b(DeviceConnector connector, String deviceId, EstablishConnectionResult result) {
        throw new UnsupportedOperationException();
    }

    public static Object a(DeviceConnector connector, String deviceId, Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static Object o(boolean enabled, DeviceConnector connector, n6.g_2 connection) {
        throw new UnsupportedOperationException();
    }

    public static Object n(DeviceConnector connector, EstablishConnectionResult result) {
        throw new UnsupportedOperationException();
    }

    public static Object k(DeviceConnector connector, u_2 state) {
        throw new UnsupportedOperationException();
    }

    public static Object u(DeviceConnector connector, Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static Object y(DeviceConnector connector, ConnectionUpdate update) {
        throw new UnsupportedOperationException();
    }

    public static Object j(DeviceConnector connector, Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static Object f(String deviceId, DeviceConnector connector, w_2 device, boolean enabled, List queue) {
        throw new UnsupportedOperationException();
    }

    public static Object l(w_2 device, v_2 connection) {
        throw new UnsupportedOperationException();
    }

    public static Object r(w_2 device, Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static Object p(DeviceConnector connector) {
        throw new UnsupportedOperationException();
    }

    public static Object e(DeviceConnector connector) {
        throw new UnsupportedOperationException();
    }

    public static void t(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
