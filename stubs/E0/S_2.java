// Stand-in for media3's MediaCodec audio renderer (renamed E0.S_2); written from its callers here.
package E0;

public class S_2 {
    public io.sentry.i1_2 U0;
}
