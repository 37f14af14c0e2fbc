// Stand-in for Firebase Remote Config's ConfigCacheClient (renamed app.security.ConfigCache); written from its callers here.
package app.security;

import tasks.TaskSource;

public class ConfigCache {
    public TaskSource cachedTask;
}
