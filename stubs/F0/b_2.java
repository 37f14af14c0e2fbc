// Stand-in for media3's RTSP playback exception (renamed F0.b_2); written from its callers here.
package F0;

import java.io.IOException;

public class b_2 extends IOException {
    public b_2(String message) {
        super(message);
    }

    public b_2(Throwable cause) {
        super(cause);
    }
}
