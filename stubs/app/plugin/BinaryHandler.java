// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler; written from its callers here.
package app.plugin;

import app.plugin.reply.Reply;

import java.nio.ByteBuffer;

public interface BinaryHandler {
    void onMessage(ByteBuffer message, Reply reply);
}
