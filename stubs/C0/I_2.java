// Stand-in for media3 ExoPlayer's media-source holder snapshot (renamed C0.I_2); written from its callers here.
package C0;

public class I_2 {
    public v0.O_2 b;
}
