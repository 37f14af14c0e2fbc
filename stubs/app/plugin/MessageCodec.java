// Stand-in for Flutter's MessageCodec; written from its callers here.
package app.plugin;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encode(Object message);

    Object decode(ByteBuffer message);
}
