// Stand-in for media3's TrackGroup (renamed media.TrackGroupInfo); written from its callers here.
package media;

public class TrackGroupInfo {
    public int length;
    public TrackFormat[] formats;
}
