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

    // The dispatcher's listener hands the surface to the player's analytics as event 26 (first frame rendered).
    @Override
    public void run() {
        D0.f_2 analytics = ((C0.G_2) dispatcher.second).a.r;
        analytics.L(analytics.K(), 26, surface);
    }
}
