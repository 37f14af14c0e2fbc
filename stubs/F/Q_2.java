// Stand-in for Flutter's PlatformPlugin (renamed F.Q_2); written from its callers here.
package F;

public class Q_2 {
    public Object q;
    public Object s;
    public int p;

    public void d() {
        ((m0.x_2) q).getWindow().getDecorView().setSystemUiVisibility(p);
    }
}
