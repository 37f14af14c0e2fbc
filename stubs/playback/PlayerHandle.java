// Stand-in for media3's Player (renamed playback.PlayerHandle); written from its callers here.
package playback;

public interface PlayerHandle {
}
