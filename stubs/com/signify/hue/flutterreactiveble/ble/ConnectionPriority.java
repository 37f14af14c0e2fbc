// Stand-in for flutter_reactive_ble's ConnectionPriority; written from its callers here.
package com.signify.hue.flutterreactiveble.ble;

public enum ConnectionPriority {
}
