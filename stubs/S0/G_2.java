// Stand-in for media3's MediaPeriodId (renamed S0.G_2); written from its callers here.
package S0;

public class G_2 {
    public Object a;

    public boolean b() {
        throw new UnsupportedOperationException();
    }
}
