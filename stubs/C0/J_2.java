// Stand-in for media3's ExoPlayer implementation (renamed C0.J_2); written from its callers here.
package C0;

import java.util.List;

public class J_2 {
    public int E;

    public int F;

    public boolean G;

    public i0_2 c0;

    public int d0;

    public long e0;

    public List<I_2> o;

    public v0.M_2 n;

    public v0.Y_2 a0;

    public ListenerSet l;

    public v0.o_2 M;

    public D0.f_2 r;

    // Takes the new playback info; a position discontinuity goes to the listeners as event 11 carrying the new position.
    public void J(i0_2 playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
                  long discontinuityPositionUs, int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        c0 = playbackInfo;
        if (positionDiscontinuity) {
            l.e(11, discontinuityPositionUs);
        }
    }

    public interface ListenerSet {
        void e(int eventFlag, Object event);
    }
}
