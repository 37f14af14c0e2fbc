// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException (renamed config.FetchThrottleException); written from its callers here.
package config;

public class FetchThrottleException extends Exception {
}
