// Stand-in for media3's DefaultPlaybackSessionManager.SessionDescriptor (renamed analytics.SessionDescriptor); written from its callers here.
package analytics;

import media.MediaTimeline;
import source.PeriodId;

public class SessionDescriptor {
    public String sessionId;
    public boolean created;
    public boolean active;
    public PeriodId periodId;

    public boolean resolveTimeline(MediaTimeline oldTimeline, MediaTimeline newTimeline) {
        throw new UnsupportedOperationException("media3 session tracking is not available");
    }

    public boolean isFinishedAt(EventTime eventTime) {
        throw new UnsupportedOperationException("media3 session tracking is not available");
    }
}
