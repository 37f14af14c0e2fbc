// Stand-in for media3's API-31 PlaybackStateEvent helper (renamed analytics.StateEventCompat); written from its callers here.
package analytics;

import android.media.metrics.PlaybackStateEvent;

public final class StateEventCompat {
    public static PlaybackStateEvent.Builder newBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
