// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (renamed app.security.RealtimeFetcher); written from its callers here.
package app.security;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import config.FetchError;

public class RealtimeFetcher {
    public interface Stream {
        void listen() throws IOException;
    }

    public boolean connectionRunning;
    public int retriesRemaining;
    public ConfigStore metadata;
    public final Object clock = new Object();
    // Update messages read from the realtime stream, and errors handed to the listeners.
    public final List<String> messages = new ArrayList<>();
    public final List<FetchError> errors = new ArrayList<>();

    // Reads the stream's messages, a line each, until the server closes it.
    public Stream createStream(HttpURLConnection connection) {
        return () -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    messages.add(line);
                }
            }
        };
    }

    public static void close(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean isRetryable(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    // One more failed stream; the next connection waits twice as long as the last, from 2 minutes up to 256.
    public void updateBackoffTime(Date now) {
        int failed = metadata.preferences.getInt("num_failed_realtime_streams", 0) + 1;
        long backoffMillis = 60_000L << Math.min(failed, 8);
        metadata.setRealtimeBackoff(failed, new Date(now.getTime() + backoffMillis));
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
        errors.add(error);
    }

    // No realtime server to reconnect to here: a retry only uses one up.
    public synchronized void retryConnection() {
        if (retriesRemaining > 0) {
            retriesRemaining--;
        }
    }
}
