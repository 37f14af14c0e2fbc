// Stand-in for media3 RTSP's message sender (renamed O0.y_2); written from its callers here.
package O0;

import java.io.OutputStream;

public class y_2 {
    public OutputStream p;

    public n_2.MessageChannel s;
}
