// Stand-in for media3's Timeline (renamed media.MediaTimeline); written from its callers here.
package media;

import java.util.ArrayList;
import java.util.List;

import source.PeriodId;

// The timeline's periods in playing order, each with the details of the media item it plays.
public class MediaTimeline {
    public final List<Period> periods = new ArrayList<>();

    public static class Period {
        public final PeriodId id;

        public final String mimeType;

        // -9223372036854775807 when unknown.
        public final long durationMs;

        public final boolean live;

        public Period(PeriodId id, String mimeType, long durationMs, boolean live) {
            this.id = id;
            this.mimeType = mimeType;
            this.durationMs = durationMs;
            this.live = live;
        }
    }

    // The period's place in the timeline, -1 when the timeline does not play it.
    public int indexOf(PeriodId id) {
        for (int index = 0; index < periods.size(); index++) {
            if (periods.get(index).id == id) {
                return index;
            }
        }
        return -1;
    }
}
