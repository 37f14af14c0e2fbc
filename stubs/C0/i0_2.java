// Stand-in for media3 ExoPlayer's playback info (renamed C0.i0_2); written from its callers here.
package C0;

public class i0_2 {
    public v0.O_2 a;

    public S0.G_2 b;

    public long d;

    public long s;
}
