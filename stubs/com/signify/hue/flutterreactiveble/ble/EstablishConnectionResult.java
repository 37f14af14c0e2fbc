// Stand-in: outside code the program calls; written from its callers here.
package com.signify.hue.flutterreactiveble.ble;

// Used by ByteArrayCallback, CharacteristicCallback, ClientCallback, ConnectionResultCallback, DeviceConnectorCallback, ServiceCallback, UuidCallback, WriteCallback.
public class EstablishConnectionResult {
}
