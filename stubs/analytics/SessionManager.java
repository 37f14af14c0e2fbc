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

    // The event's period, when its timeline plays it, gets the current session (created now if new); the one before it stops.
    public void updateCurrentSession(EventTime eventTime) {
        if (eventTime.timeline.indexOf(eventTime.periodId) == -1) {
            return;
        }
        SessionDescriptor session = session(eventTime.periodId);
        if (currentSessionId != null && !currentSessionId.equals(session.sessionId)) {
            sessions.get(currentSessionId).active = false;
        }
        session.created = true;
        session.active = true;
        currentSessionId = session.sessionId;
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
