// Stand-in for Flutter's MethodCodec; written from its callers here.
package app.plugin;

import java.nio.ByteBuffer;

public interface MethodCodec {
    MethodInvocation decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    // The "error" envelope of an uncaught exception: its message and stack trace.
    ByteBuffer encodeErrorEnvelope(String message, String stackTrace);
}
