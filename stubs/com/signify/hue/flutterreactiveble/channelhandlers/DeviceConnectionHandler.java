// Stand-in for flutter_reactive_ble's DeviceConnectionHandler (connection update lambda body); written from its callers here.
package com.signify.hue.flutterreactiveble.channelhandlers;

public class DeviceConnectionHandler {
    public static void a(N6.a_2 handler, Object update) {
        throw new UnsupportedOperationException();
    }
}
