// Stand-in for Flutter's BinaryMessenger.BinaryReply; written from its callers here.
package app.plugin.reply;

import java.nio.ByteBuffer;

public interface Reply {
    void reply(ByteBuffer reply);
}
