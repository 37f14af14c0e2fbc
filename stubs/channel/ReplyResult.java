// Stand-in for Flutter's MethodChannel reply (IncomingMethodCallHandler's Result, renamed channel.ReplyResult); written from its callers here.
package channel;

import app.plugin.BitMixer;
import app.plugin.ChannelInfo;
import app.plugin.DispatchHolder;
import app.plugin.MethodCodec;
import app.plugin.reply.Reply;

public class ReplyResult implements BitMixer {
    private final MethodCodec codec;
    private final Reply reply;

    public ReplyResult(DispatchHolder handler, int kind, Reply reply) {
        this.codec = ((ChannelInfo) handler.secondary).codec;
        this.reply = reply;
    }

    public void success(Object result) {
        reply.reply(codec.encodeSuccessEnvelope(result));
    }

    public void error(String code, String message, Object details) {
        reply.reply(codec.encodeErrorEnvelope(code, message, details));
    }

    public void notImplemented() {
        reply.reply(null);
    }
}
