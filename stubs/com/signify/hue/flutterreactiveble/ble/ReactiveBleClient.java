// Stand-in: outside code the program calls; written from its callers here.
package com.signify.hue.flutterreactiveble.ble;

// Used by ByteArrayCallback, ChannelListener, CharacteristicCallback, ClientCallback, ServiceCallback, UuidCallback, WriteCallback.
public class ReactiveBleClient {
}
