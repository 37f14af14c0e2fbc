// Stand-in for a media3 holder of one value (RTSP OPTIONS response / HLS wrapper, renamed A2.g_2); written from its callers here.
package A2;

public class g_2 {
    public final Object q;

    public g_2(Object q) {
        this.q = q;
    }
}
