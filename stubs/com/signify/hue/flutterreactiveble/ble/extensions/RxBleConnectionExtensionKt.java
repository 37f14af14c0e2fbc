// Stand-in for flutter_reactive_ble's RxBleConnection extensions (characteristic lookup); written from its callers here.
// The lookup needs a live RxAndroidBle connection, which is not here: it hands back its name and arguments as its result.
package com.signify.hue.flutterreactiveble.ble.extensions;

import Z4.x_2;
import java.util.Arrays;
import java.util.UUID;

public class RxBleConnectionExtensionKt {
    public static Object a(UUID characteristic, int instanceId, x_2 connection) {
        return Arrays.asList("a", characteristic, instanceId, connection);
    }
}
