// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory (renamed trackselection.TrackInfoFactory); written from its callers here.
package trackselection;

import com.google.common.collect.ImmutableList;

import media.TrackGroupInfo;

public interface TrackInfoFactory {
    ImmutableList create(int rendererIndex, TrackGroupInfo group, int[] formatSupports);
}
