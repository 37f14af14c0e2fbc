// Stand-in for media3's ExoPlayerImpl (renamed exoplayer.PlayerImpl); written from its callers here.
package exoplayer;

import media.TrackList;

public class PlayerImpl implements playback.PlayerHandle {
    public static class SelectorResult {
        public TrackList tracks;
    }

    public static class PlaybackInfo {
        public SelectorResult selectorResult;
        public Object playbackError;
        public int suppressionReason;
        public int playbackState;
        public boolean playWhenReady;
    }

    private final Thread thread = Thread.currentThread();
    public PlaybackInfo playbackInfo;

    /**
     * Checks the constructing thread; media3 checks the application looper's thread and can be set
     * to only warn.
     */
    public void verifyThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public int getPlaybackState() {
        verifyThread();
        return playbackInfo.playbackState;
    }

    public boolean getPlayWhenReady() {
        verifyThread();
        return playbackInfo.playWhenReady;
    }
}
