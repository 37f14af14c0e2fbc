// Stand-in for Firebase Remote Config's ConfigMetadataClient (renamed app.security.ConfigStore); written from its callers here.
package app.security;

import android.content.SharedPreferences;

import java.util.Date;

public class ConfigStore {
    public static final Date NO_BACKOFF_TIME = new Date(-1L);
    public final Object lock = new Object();
    public SharedPreferences preferences;

    public void setRealtimeBackoff(int failedStreams, Date backoffEndTime) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }
}
