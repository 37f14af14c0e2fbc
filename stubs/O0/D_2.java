// Stand-in for media3 RTSP's track timing (renamed O0.D_2); written from its callers here.
package O0;

import android.net.Uri;

public class D_2 {
    public static U3.b0_2 a(Uri sessionUri, String rtpInfo) throws v0.E_2 {
        throw new UnsupportedOperationException();
    }
}
