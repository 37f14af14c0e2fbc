// Stand-in for flutter_reactive_ble's BleStatusHandler (BLE status stream lambda bodies: each hands the value to its Kotlin lambda); written from its callers here.
package com.signify.hue.flutterreactiveble.channelhandlers;

public class BleStatusHandler {
    public static void e(q5.a_2 handler, Object value) {
        handler.invoke(value);
    }

    public static void d(q5.a_2 handler, Object value) {
        handler.invoke(value);
    }
}
