// Stand-in for media3's DefaultTrackSelector.TextTrackInfo (renamed trackselection.TextTrackEntry); written from its callers here.
package trackselection;

import media.TrackGroupInfo;

/**
 * Stores its arguments only; media3's TextTrackInfo also scores the track from them for
 * comparison.
 */
public class TextTrackEntry {
    public final int rendererIndex, trackIndex, formatSupport;
    public final TrackGroupInfo group;
    public final SelectionParameters parameters;
    public final String preferredLanguage;

    public TextTrackEntry(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectionParameters parameters,
            int formatSupport, String preferredLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.preferredLanguage = preferredLanguage;
    }
}
