// Stand-in for media3's rendered-first-frame event task (renamed Y0.v_2); written from its callers here.
package Y0;

import android.view.Surface;

import app.telemetry.SentryAdapter;

public class v_2 implements Runnable {
    public final SentryAdapter dispatcher;
    public final Surface surface;
    public final long renderTimeMs;

    public v_2(SentryAdapter dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("media3 stand-in: first-frame listener");
    }
}
