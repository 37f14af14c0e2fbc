// Stand-in: outside code the program calls; written from its callers here.
package com.signify.hue.flutterreactiveble.ble;

// Used by DeviceConnectorCallback.
public class ConnectionUpdate {
}
