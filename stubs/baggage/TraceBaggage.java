// Stand-in for Sentry's Baggage (renamed baggage.TraceBaggage); written from its callers here.
package baggage;

import java.util.HashMap;

import io.sentry.ILogger;
import io.sentry.protocol.User;

public class TraceBaggage {
    public final ILogger logger;
    public final HashMap<String, String> values = new HashMap<>();
    public boolean mutable = true;

    public TraceBaggage(ILogger logger) {
        this.logger = logger;
    }

    public void set(String key, String value) {
        if (mutable) {
            values.put(key, value);
        }
    }

    public static String userSegment(User user) {
        return user.segment;
    }
}
