// Stand-in for a merged holder (renamed io.sentry.i1_2), e.g. the BasicMessageChannel reply; written from its callers here.
package io.sentry;

public class i1_2 {
    public final Object q;
    public final Object r;
    public final int kind;

    public i1_2(Object q, Object r, int kind, boolean marker) {
        this.q = q;
        this.r = r;
        this.kind = kind;
    }

    public i1_2(Object q, Object r) {
        this(q, r, 0, false);
    }

    // Kind 29, a message channel's reply: q is the incoming handler (its second is the channel), r the engine's reply.
    public void reply(Object message) {
        app.crypto.CryptoObjectHolder channel = (app.crypto.CryptoObjectHolder) ((app.telemetry.SentryAdapter) q).second;
        ((app.plugin.reply.Reply) r).reply(channel.codec.encode(message));
    }

    // RTSP session listener role (r is the RTSP client): the media3 player that would act on the replies is not here, so they are
    // kept in order (DESCRIBE, OPTIONS, PAUSE, PLAY, SETUP; a PAUSE reply carries nothing and is kept as null). A SETUP reply's
    // session id becomes the client's, which its later requests and replies carry.
    public final java.util.List<Object> replies = new java.util.ArrayList<>();

    public void E(Object reply) {
        replies.add(reply);
    }

    public void F(Object reply) {
        replies.add(reply);
    }

    public void G() {
        replies.add(null);
    }

    public void H(Object reply) {
        replies.add(reply);
    }

    public void I(Object reply) {
        ((O0.n_2) r).z = ((A2.i_2) reply).sessionHeader.id;
        replies.add(reply);
    }
}
