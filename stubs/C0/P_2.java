// Stand-in for media3's ExoPlayer internal player (renamed C0.P_2); written from its callers here.
package C0;

public class P_2 {
}
