// Stand-in for media3 RTSP's message sender (renamed O0.y_2); written from its callers here.
package O0;

import android.os.Handler;
import android.os.Looper;

import app.connectivity.MainThreadTask;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class y_2 {
    public OutputStream p;

    public n_2.MessageChannel s;

    // The sender's thread; the channel's owner makes it on its own looper.
    public Handler handler = new Handler(Looper.myLooper());

    // The message's lines, joined by CRLF, are written to the stream on the sender's thread.
    public void send(List lines) {
        byte[] bytes = String.join(A_2.h, lines).getBytes(StandardCharsets.UTF_8);
        handler.post(new MainThreadTask(this, 14, bytes));
    }
}
