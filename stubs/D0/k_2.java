// Stand-in for media3's RTSP response, merged with the RTSP message sender (renamed D0.k_2); written from its callers here.
package D0;

import android.net.Uri;

public class k_2 {
    public int p;

    public Object q_3;

    public Object r;

    public k_2(int status, O0.o_2 headers, String body) {
        p = status;
        q_3 = headers;
        r = body;
    }

    public void n() {
        throw new UnsupportedOperationException();
    }

    public void o(Uri uri, String sessionId) {
        throw new UnsupportedOperationException();
    }
}
