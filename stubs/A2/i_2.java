// Stand-in for media3's RTSP SETUP response (renamed A2.i_2); written from its callers here.
package A2;

public class i_2 {
    public final E0.K_2 sessionHeader;

    public i_2(E0.K_2 sessionHeader, int kind) {
        this.sessionHeader = sessionHeader;
    }
}
