// Stand-in for media3's subtitle extractor sample (renamed x1.g_2); written from its callers here.
package x1;

public class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long timeUs, byte[] data) {
        this.a = timeUs;
        this.b = data;
    }
}
