// Stand-in: outside code the program calls; written from its callers here.
package com.signify.hue.flutterreactiveble.ble.extensions;

// Used by ServiceCallback.
public class RxBleConnectionExtensionKt {
}
