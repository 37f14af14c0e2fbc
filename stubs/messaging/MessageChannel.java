// Stand-in for the Flutter embedding's BasicMessageChannel (renamed messaging.MessageChannel); written from its callers here.
package messaging;

import app.plugin.MessageCodec;

public class MessageChannel {
    private final Object messenger;

    private final String name;

    public MessageChannel(Object messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    // No Dart side runs here: the message reaches the messenger as it is (no codec bytes) and no reply comes.
    public void send(Object message, Object reply) {
        ((BinaryMessenger) messenger).put(name, message);
    }
}
