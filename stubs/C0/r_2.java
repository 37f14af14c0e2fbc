// Stand-in for a media3 ExoPlayer analytics listener event (renamed C0.r_2); written from its callers here.
package C0;

public class r_2 {
    public r_2(int kind) {
    }
}
