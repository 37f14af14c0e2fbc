// Stand-in for a media3 HLS sample stream wrapper (renamed I0.r_2); written from its callers here.
package I0;

public class r_2 {
    public A2.g_2 r;
}
