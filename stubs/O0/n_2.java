// Stand-in for media3's RTSP client (renamed O0.n_2); written from its callers here.
package O0;

import android.net.Uri;
import android.util.SparseArray;

import java.util.List;

public class n_2 {
    public String y;

    public boolean F;

    public AuthInfo C;

    public int D;

    public Uri w;

    public String z;

    public SessionListener p;

    public D0.k_2 v;

    public String r;

    public MessageChannel x;

    private final SparseArray<B_2> pendingRequests = new SparseArray<>();

    public static SparseArray<B_2> h(n_2 client) {
        return client.pendingRequests;
    }

    public static D0.k_2 a(n_2 client) {
        return client.v;
    }

    public static Uri d(n_2 client) {
        return client.w;
    }

    public static void e(n_2 client, Throwable error) {
        client.p.D(String.valueOf(error.getMessage()), error);
    }

    public static class AuthInfo {
        public final int a;

        public AuthInfo(int scheme) {
            a = scheme;
        }
    }

    public interface SessionListener {
        void D(String message, Throwable cause);
    }

    public static class MessageChannel {
        public boolean u;

        public io.sentry.i1_2 p;

        public y_2 sender;

        // Sends a message (its lines) through the channel's sender.
        public void d(List lines) {
            sender.send(lines);
        }
    }
}
