// Stand-in for media3 RTSP's request (renamed O0.B_2); written from its callers here.
package O0;

public class B_2 {
    public int b;

    public o_2 c;
}
