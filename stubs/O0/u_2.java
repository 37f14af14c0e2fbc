// Stand-in for media3's RTSP unsupported-transport exception (renamed O0.u_2); written from its callers here.
package O0;

public class u_2 extends F0.b_2 {
    public u_2(String message) {
        super(message);
    }
}
