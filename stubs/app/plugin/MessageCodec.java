// Stand-in for Flutter's MessageCodec; written from its callers here.
package app.plugin;

import java.nio.ByteBuffer;

public interface MessageCodec {
    Object decode(ByteBuffer message);
}
