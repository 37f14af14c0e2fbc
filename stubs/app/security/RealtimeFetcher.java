// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (renamed app.security.RealtimeFetcher); written from its callers here.
package app.security;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

import config.FetchError;

public class RealtimeFetcher {
    public interface Stream {
        void listen();
    }

    public boolean connectionRunning;
    public int retriesRemaining;
    public ConfigStore metadata;
    public final Object clock = new Object();

    public Stream createStream(HttpURLConnection connection) {
        throw new UnsupportedOperationException("Firebase Remote Config realtime streams are not available");
    }

    public static void close(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean isRetryable(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    public void updateBackoffTime(Date now) {
        throw new UnsupportedOperationException("Firebase Remote Config realtime backoff is not available");
    }

    public static String readError(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
            }
        } catch (IOException e) {
            return "Unable to read the server's error response.";
        }
        return text.toString();
    }

    public void propagateError(FetchError error) {
        throw new UnsupportedOperationException("Firebase Remote Config listeners are not available");
    }

    public void retryConnection() {
        throw new UnsupportedOperationException("Firebase Remote Config realtime retries are not available");
    }
}
