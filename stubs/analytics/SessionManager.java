// Stand-in for media3's DefaultPlaybackSessionManager (renamed analytics.SessionManager); written from its callers here.
package analytics;

import java.util.HashMap;
import java.util.Map;

import media.MediaTimeline;
import source.PeriodId;

public class SessionManager {
    public MetricsListener listener;
    public MediaTimeline timeline;
    public final Map<String, SessionDescriptor> sessions = new HashMap<>();
    public String currentSessionId;

    public void clearCurrentSession(SessionDescriptor session) {
        session.active = false;
        if (session.sessionId.equals(currentSessionId)) {
            currentSessionId = null;
        }
    }

    public void updateCurrentSession(EventTime eventTime) {
        throw new UnsupportedOperationException("media3 session tracking is not available");
    }

    public void updateSessions(EventTime eventTime) {
        throw new UnsupportedOperationException("media3 session tracking is not available");
    }

    public String getSessionId(MediaTimeline timeline, PeriodId periodId) {
        throw new UnsupportedOperationException("media3 session tracking is not available");
    }
}
