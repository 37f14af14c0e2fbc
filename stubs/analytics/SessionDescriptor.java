// Stand-in for media3's DefaultPlaybackSessionManager.SessionDescriptor (renamed analytics.SessionDescriptor); written from its callers here.
package analytics;

import media.MediaTimeline;
import source.PeriodId;

public class SessionDescriptor {
    public String sessionId;
    public boolean created;
    public boolean active;
    public PeriodId periodId;

    // The session lives on while the new timeline still plays its period.
    public boolean resolveTimeline(MediaTimeline oldTimeline, MediaTimeline newTimeline) {
        return newTimeline.indexOf(periodId) != -1;
    }

    // Finished once the event's period comes after the session's in the event's timeline.
    public boolean isFinishedAt(EventTime eventTime) {
        return eventTime.timeline.indexOf(eventTime.periodId) > eventTime.timeline.indexOf(periodId);
    }
}
