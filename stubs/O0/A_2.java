// Stand-in for media3 RTSP's message utilities (renamed O0.A_2); written from its callers here.
package O0;

import E0.K_2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class A_2 {
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");

    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");

    public static final String h = "\r\n";

    // Method ids 1..12 in the order the response handler numbers them.
    private static final List<String> METHODS = Arrays.asList("ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static int a(String method) {
        int index = METHODS.indexOf(method);
        if (index < 0) {
            throw new IllegalArgumentException(method);
        }
        return index + 1;
    }

    public static List<Integer> b(String publicHeader) {
        List<Integer> methods = new ArrayList<>();
        if (publicHeader != null) {
            for (String method : publicHeader.split(",")) {
                methods.add(a(method.trim()));
            }
        }
        return methods;
    }

    // "id;timeout=60": the session id and its timeout (60 s when not given); a bad timeout throws NumberFormatException.
    public static K_2 c(String sessionHeader) {
        String[] parts = sessionHeader.split(";\\s*timeout=", 2);
        return new K_2(parts[0].trim(), parts.length == 1 ? 60_000 : Integer.parseInt(parts[1].trim()) * 1000L);
    }

    public static String d(Uri uri) {
        return uri.getUserInfo();
    }

    // A WWW-Authenticate challenge: its scheme (2 Digest, 1 Basic) and its realm, nonce and opaque values.
    public static n_2.AuthInfo e(String challenge) {
        int scheme = challenge.startsWith("Digest") ? 2 : challenge.startsWith("Basic") ? 1 : 0;
        if (scheme == 0) {
            throw new IllegalArgumentException(challenge);
        }
        return new n_2.AuthInfo(scheme, param(challenge, "realm"), param(challenge, "nonce"), param(challenge, "opaque"));
    }

    private static String param(String challenge, String name) {
        Matcher matcher = Pattern.compile(name + "=\"([^\"]*)\"").matcher(challenge);
        return matcher.find() ? matcher.group(1) : "";
    }

    public static Uri f(Uri uri) {
        String authority = uri.getEncodedAuthority();
        return uri.getUserInfo() == null ? uri : uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    public static String h(int method) {
        return METHODS.get(method - 1);
    }
}
