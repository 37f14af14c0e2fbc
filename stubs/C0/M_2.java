// Stand-in for media3 ExoPlayer's playback-info update (renamed C0.M_2); written from its callers here.
package C0;

public class M_2 {
    public int b;

    public boolean d;

    public int e;

    public Object f;
}
