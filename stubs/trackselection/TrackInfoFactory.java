// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory (renamed trackselection.TrackInfoFactory); written from its callers here.
package trackselection;

import collect.ModuleRegistry;
import media.TrackGroupInfo;

public interface TrackInfoFactory {
    ModuleRegistry create(int rendererIndex, TrackGroupInfo group, int[] formatSupports);
}
