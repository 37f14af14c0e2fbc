// Stand-in for Sentry's SpotlightIntegration (obfuscated members); written from its callers here.
package io.sentry;

import java.net.HttpURLConnection;
import java.net.URI;

public class SpotlightIntegration {
    public SentryOptions p;
    public ILogger q;

    public static HttpURLConnection d(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/x-sentry-envelope");
        connection.connect();
        return connection;
    }

    /**
     * Only disconnects; Sentry's version also closes the response stream first.
     */
    public static void a(HttpURLConnection connection) {
        connection.disconnect();
    }
}
