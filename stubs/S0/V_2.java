// Stand-in for media3's progressive media period (renamed S0.V_2); written from its callers here.
package S0;

public class V_2 {
    public a1.z_2 O;

    public Object G;

    public long P;

    public boolean V;

    public boolean Q;

    public boolean K;

    public int R;

    public Listener v;

    // Finishes preparing: the period counts as prepared from now on.
    public void z() {
        K = true;
    }

    public interface Listener {
        void x(long durationUs, boolean isSeekable, boolean isLive);
    }
}
