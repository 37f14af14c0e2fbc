// Stand-in for media3's MediaMetricsListener (renamed analytics.MetricsListener); written from its callers here.
package analytics;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;

import java.util.List;

import media.MediaTimeline;
import media.PlayerError;
import media.TrackFormat;
import source.PeriodId;

public class MetricsListener {
    public Context context;
    public PlaybackSession playbackSession;
    public long startTimeMs;
    public final SessionManager sessionManager = new SessionManager();
    {
        sessionManager.listener = this;
    }
    public PlaybackMetrics.Builder metricsBuilder;
    public int discontinuityReason;
    public int audioUnderruns;
    public PlayerError pendingError;
    public int ioErrorType;
    public boolean reportedEvents;
    public TrackFormat videoFormat, audioFormat, textFormat;
    public PendingFormatUpdate pendingVideoFormat, pendingAudioFormat, pendingTextFormat;
    public int networkType;
    public boolean seeking, hasFatalError;
    public int playbackState;

    // The media item the period plays goes into the metrics: its stream type (DASH, HLS, SmoothStreaming by MIME type, else
    // progressive), live or on demand, and its duration when known.
    public void updateTimeline(MediaTimeline timeline, PeriodId periodId) {
        int index = timeline.indexOf(periodId);
        if (index == -1) {
            return;
        }
        MediaTimeline.Period period = timeline.periods.get(index);
        metricsBuilder.setStreamType(PlaybackMetrics.STREAM_TYPE_DASH + ADAPTIVE_TYPES.indexOf(period.mimeType))
                .setPlaybackType(period.live ? PlaybackMetrics.PLAYBACK_TYPE_LIVE : PlaybackMetrics.PLAYBACK_TYPE_VOD);
        if (period.durationMs != -9223372036854775807L) {
            metricsBuilder.setMediaDurationMillis(period.durationMs);
        }
    }

    // In the order of PlaybackMetrics' STREAM_TYPE_DASH, _HLS, _SS; the one before them is _PROGRESSIVE.
    private static final List<String> ADAPTIVE_TYPES = List.of("application/dash+xml", "application/x-mpegURL", "application/vnd.ms-sstr+xml");

    // trackType: 0 audio, 1 video, 2 text (TrackChangeEvent's TRACK_TYPE_* values).
    public void reportTrackChange(int trackType, long elapsedRealtime, TrackFormat format, int reason) {
        TrackChangeEvent.Builder builder = new TrackChangeEvent.Builder(trackType)
                .setTimeSinceCreatedMillis(elapsedRealtime - startTimeMs)
                .setTrackState(format == null ? TrackChangeEvent.TRACK_STATE_OFF : TrackChangeEvent.TRACK_STATE_ON);
        if (format != null) {
            // media3's selection reasons 1 initial, 2 manual, 3 adaptive are the platform's 2, 3, 4; any other is "other".
            builder.setTrackChangeReason(reason >= 1 && reason <= 3 ? reason + 1 : TrackChangeEvent.TRACK_CHANGE_REASON_OTHER);
        }
        reportedEvents = true;
        playbackSession.reportTrackChangeEvent(builder.build());
    }

    public boolean canReport(PendingFormatUpdate update) {
        return update != null && update.sessionId.equals(sessionManager.currentSessionId);
    }

    // A finished session reports the metrics gathered for it, with its audio underruns.
    public void onSessionFinished(EventTime eventTime, String sessionId) {
        if (metricsBuilder != null) {
            playbackSession.reportPlaybackMetrics(metricsBuilder.setAudioUnderrunCount(audioUnderruns).build());
            metricsBuilder = null;
        }
    }
}
