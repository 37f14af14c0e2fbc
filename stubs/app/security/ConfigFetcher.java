// Stand-in for Firebase Remote Config's ConfigFetchHandler (renamed app.security.ConfigFetcher); written from its callers here.
package app.security;

import java.util.HashMap;

import tasks.Task;

public class ConfigFetcher {
    public ConfigStore store;

    public Object fetch(Task task, long minimumFetchIntervalSeconds, HashMap headers) {
        throw new UnsupportedOperationException("Firebase Remote Config fetches are not available");
    }
}
