// Stand-in for media3's AnalyticsListener.EventTime (renamed analytics.EventTime); written from its callers here.
package analytics;

import media.MediaTimeline;
import source.PeriodId;

public class EventTime {
    public MediaTimeline timeline;
    public PeriodId periodId;
}
