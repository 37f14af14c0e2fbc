// Stand-in for the Flutter embedding's BasicMessageChannel (renamed messaging.MessageChannel); written from its callers here.
package messaging;

import app.plugin.MessageCodec;

public class MessageChannel {

    public MessageChannel(Object messenger, String name, MessageCodec codec, Object taskQueue) {
    }

    // No Dart side runs here, so nothing receives the message and no reply comes.
    public void send(Object message, Object reply) {
    }
}
