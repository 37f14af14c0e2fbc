// Stand-in for media3's DefaultPlaybackSessionManager (renamed analytics.SessionManager); written from its callers here.
package analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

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

    // The event's period gets its session, created now if new; with no current session it becomes the current one.
    public void updateSessions(EventTime eventTime) {
        SessionDescriptor session = session(eventTime.periodId);
        session.created = true;
        if (currentSessionId == null) {
            currentSessionId = session.sessionId;
            session.active = true;
        }
    }

    public String getSessionId(MediaTimeline timeline, PeriodId periodId) {
        return session(periodId).sessionId;
    }

    // One session a media period.
    private SessionDescriptor session(PeriodId periodId) {
        for (SessionDescriptor session : sessions.values()) {
            if (session.periodId == periodId) {
                return session;
            }
        }
        SessionDescriptor session = new SessionDescriptor();
        session.sessionId = UUID.randomUUID().toString();
        session.periodId = periodId;
        sessions.put(session.sessionId, session);
        return session;
    }
}
