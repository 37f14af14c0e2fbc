// Stand-in for flutter_reactive_ble's ScanDevicesHandler (scan stream lambda bodies: each hands the value to its Kotlin lambda); written from its callers here.
package com.signify.hue.flutterreactiveble.channelhandlers;

public class ScanDevicesHandler {
    public static void d(q5.c_2 handler, Object value) {
        handler.invoke(value);
    }

    public static void c(q5.c_2 handler, Object value) {
        handler.invoke(value);
    }
}
