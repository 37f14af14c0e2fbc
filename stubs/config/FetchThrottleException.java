// Stand-in: outside code the program calls; written from its callers here.
package config;

// Used by TaskDispatcher.
public class FetchThrottleException {
}
