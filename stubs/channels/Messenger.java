// Stand-in for Flutter's BinaryMessenger: the stream handler set on each event channel name and the message handler set on each
// method or message channel name, for the host to listen, cancel and send as the engine would.
package channels;

import V5.i_2;

import app.plugin.BinaryHandler;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Messenger extends HashMap<String, i_2> {
    public final HashMap<String, BinaryHandler> handlers = new HashMap<>();

    // The last reply given on each channel (null for a method its handler does not implement).
    public final HashMap<String, ByteBuffer> replies = new HashMap<>();

    // Hands the message to the handler registered for the channel; returns the reply if it came at once.
    public ByteBuffer send(String channel, ByteBuffer message) {
        replies.remove(channel);
        handlers.get(channel).onMessage(message, reply -> replies.put(channel, reply));
        return replies.get(channel);
    }
}
