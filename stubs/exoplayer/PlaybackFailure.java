// Stand-in for media3's ExoPlaybackException (renamed exoplayer.PlaybackFailure); written from its callers here.
package exoplayer;

public class PlaybackFailure extends media.PlayerError {
    public int type;
    public int formatSupport;
}
