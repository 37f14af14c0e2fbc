// Stand-in for media3's ExoPlaybackException (renamed C0.n_2); written from its callers here.
package C0;

public class n_2 extends Exception {
}
