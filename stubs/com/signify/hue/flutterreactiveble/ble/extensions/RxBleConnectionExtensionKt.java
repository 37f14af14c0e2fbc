// Stand-in for flutter_reactive_ble's RxBleConnection extensions (characteristic lookup); written from its callers here.
package com.signify.hue.flutterreactiveble.ble.extensions;

import Z4.x_2;
import java.util.UUID;

public class RxBleConnectionExtensionKt {
    public static Object a(UUID characteristic, int instanceId, x_2 connection) {
        throw new UnsupportedOperationException();
    }
}
