// Stand-in for media3's RTSP client (renamed O0.n_2); written from its callers here.
package O0;

import android.net.Uri;
import android.util.Base64;
import android.util.SparseArray;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import java.util.List;

/**
 * Keeps the RTSP client's state in fields, with static accessors for its requests pending by CSeq,
 * its sender and address, and error reporting to the session listener; AuthInfo answers a Basic
 * challenge with base64 of "user:password" and a Digest one with MD5(HA1:nonce:MD5(method:uri)).
 */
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

    // A server's challenge (a: 2 Digest, 1 Basic) and the Authorization value answering it for "user:password".
    public static class AuthInfo {
        public final int a;

        private final String realm, nonce, opaque;

        public AuthInfo(int scheme, String realm, String nonce, String opaque) {
            a = scheme;
            this.realm = realm;
            this.nonce = nonce;
            this.opaque = opaque;
        }

        public String authorization(String userInfo, int method, Uri uri) {
            if (a == 1) {
                return "Basic " + Base64.encodeToString(userInfo.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            }
            String[] user = userInfo.split(":", 2);
            String password = user.length > 1 ? user[1] : "";
            String response = md5(md5(user[0] + ":" + realm + ":" + password) + ":" + nonce + ":" + md5(A_2.h(method) + ":" + uri));
            return "Digest username=\"" + user[0] + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri + "\", response=\""
                    + response + "\"" + (opaque.isEmpty() ? "" : ", opaque=\"" + opaque + "\"");
        }

        private static String md5(String text) {
            try {
                return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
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
