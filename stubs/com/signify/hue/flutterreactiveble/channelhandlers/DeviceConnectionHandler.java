// Stand-in: outside code the program calls; written from its callers here.
package com.signify.hue.flutterreactiveble.channelhandlers;

// Used by ChannelListener.
public class DeviceConnectionHandler {
}
