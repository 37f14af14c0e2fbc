// Stand-in for media3's MediaMetricsListener.PendingFormatUpdate (renamed analytics.PendingFormatUpdate); written from its callers here.
package analytics;

import media.TrackFormat;

public class PendingFormatUpdate {
    public final TrackFormat format;
    public final int selectionReason;
    public final String sessionId;

    public PendingFormatUpdate(TrackFormat format, int selectionReason, String sessionId) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.sessionId = sessionId;
    }
}
