// Stand-in for media3 ExoPlayer's component listener (renamed C0.G_2); written from its callers here.
package C0;

public class G_2 {
    public J_2 a;
}
