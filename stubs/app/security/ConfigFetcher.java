// Stand-in for Firebase Remote Config's ConfigFetchHandler (renamed app.security.ConfigFetcher); written from its callers here.
package app.security;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tasks.Task;
import tasks.TaskSource;

public class ConfigFetcher {
    public ConfigStore store;
    // The custom headers of each fetch asked for. No Remote Config backend answers here, so each fetch fails.
    public final List<HashMap> requests = new ArrayList<>();

    public Object fetch(Task task, long minimumFetchIntervalSeconds, HashMap headers) {
        requests.add(headers);
        TaskSource fetch = new TaskSource();
        fetch.trySetException(new IOException("No Remote Config backend to fetch from"));
        return fetch;
    }
}
