// Stand-in for media3 RTSP's session timing (renamed O0.C_2); written from its callers here.
package O0;

public class C_2 {
    public static final C_2 c = new C_2();

    public static C_2 a(String range) {
        throw new UnsupportedOperationException();
    }
}
