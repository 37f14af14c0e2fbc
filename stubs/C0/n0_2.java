// Stand-in for media3 ExoPlayer's playlist timeline (renamed C0.n0_2); written from its callers here.
package C0;

public abstract class n0_2 extends v0.O_2 {
    public v0.O_2[] i;
}
