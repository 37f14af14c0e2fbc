// Stand-in: outside code the program calls; written from its callers here.
package com.signify.hue.flutterreactiveble.ble;

// Used by ChannelListener, ClientCallback, ConnectionResultCallback, ConnectionStateCallback, DeviceConnectorCallback, ListCallback, SessionCallback, SupplierCallback.
public class DeviceConnector {
}
