// Stand-in for media3's PlaybackException (renamed media.PlayerError); written from its callers here.
package media;

public class PlayerError extends Exception {
    public int errorCode;
}
