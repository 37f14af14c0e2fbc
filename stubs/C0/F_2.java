// Stand-in for media3's video-size-changed listener event (renamed C0.F_2); written from its callers here.
package C0;

public class F_2 {
    public final v0.Y_2 a;

    public F_2(v0.Y_2 videoSize) {
        a = videoSize;
    }
}
