// Stand-in for media3 MediaCodecVideoRenderer (renamed Y0.l); written from its callers here.
package Y0;

import android.view.Surface;

import app.telemetry.SentryAdapter;

public class l {
    public Surface g1;
    public SentryAdapter V0;
    public boolean j1;

    // Frames dropped so far.
    public int droppedFrames;

    public void K0(int droppedInputBuffers, int droppedDecoderBuffers) {
        droppedFrames += droppedInputBuffers + droppedDecoderBuffers;
    }
}
