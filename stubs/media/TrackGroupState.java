// Stand-in for media3's Tracks.Group (renamed media.TrackGroupState); written from its callers here.
package media;

public class TrackGroupState {
    public int type;
    public int length;
    public boolean[] selected;
    public TrackGroupInfo group;
}
