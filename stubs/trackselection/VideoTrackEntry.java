// Stand-in for media3's DefaultTrackSelector.VideoTrackInfo (renamed trackselection.VideoTrackEntry); written from its callers here.
package trackselection;

import media.TrackGroupInfo;

/**
 * Stores its arguments only; media3's VideoTrackInfo also derives quality and constraint scores
 * from them.
 */
public class VideoTrackEntry {
    public final int rendererIndex, trackIndex, formatSupport, mixedMimeTypeSupport;
    public final TrackGroupInfo group;
    public final SelectionParameters parameters;
    public final boolean withinViewport;

    public VideoTrackEntry(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectionParameters parameters,
            int formatSupport, int mixedMimeTypeSupport, boolean withinViewport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.mixedMimeTypeSupport = mixedMimeTypeSupport;
        this.withinViewport = withinViewport;
    }
}
