// Stand-in for media3 RTSP's SDP parser (renamed O0.G_2); written from its callers here.
package O0;

public class G_2 {
    public static Object a(String sdp) {
        throw new UnsupportedOperationException();
    }
}
