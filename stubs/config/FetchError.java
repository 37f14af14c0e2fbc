// Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException (renamed config.FetchError); written from its callers here.
package config;

public class FetchError extends Exception {
    public FetchError(String message, int httpStatusCode, int code) {
        super(message + " (HTTP " + httpStatusCode + ", code " + code + ")");
    }
}
