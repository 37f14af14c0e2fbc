// Stand-in for flutter_reactive_ble's CharNotificationHandler (characteristic notification stream lambda bodies: each hands the value to its Kotlin lambda); written from its callers here.
package com.signify.hue.flutterreactiveble.channelhandlers;

public class CharNotificationHandler {
    public static void b(q5.b_2 handler, Object value) {
        handler.invoke(value);
    }

    public static void a(q5.b_2 handler, Object value) {
        handler.invoke(value);
    }
}
