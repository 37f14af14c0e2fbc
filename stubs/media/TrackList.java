// Stand-in for media3's Tracks (renamed media.TrackList); written from its callers here.
package media;

import collect.ModuleRegistry;
import collect.SequenceIterator;

public class TrackList {
    public ModuleRegistry groups;

    public boolean containsType(int trackType) {
        SequenceIterator iterator = groups.listIterator(0);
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
