// Stand-in for media3's Tracks (renamed media.TrackList); written from its callers here.
package media;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

public class TrackList {
    public ImmutableList groups;

    /**
     * Unlike media3's containsType, this also needs one selected track.
     */
    public boolean containsType(int trackType) {
        UnmodifiableListIterator iterator = groups.listIterator(0);
        while (iterator.hasNext()) {
            TrackGroupState group = (TrackGroupState) iterator.next();
            if (group.type == trackType) {
                for (boolean selected : group.selected) {
                    if (selected) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
