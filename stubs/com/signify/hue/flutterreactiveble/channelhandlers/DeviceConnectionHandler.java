// Stand-in for flutter_reactive_ble's DeviceConnectionHandler (connection update lambda body: hands the update to its Kotlin lambda); written from its callers here.
package com.signify.hue.flutterreactiveble.channelhandlers;

public class DeviceConnectionHandler {
    public static void a(N6.a_2 handler, Object update) {
        handler.invoke(update);
    }
}
