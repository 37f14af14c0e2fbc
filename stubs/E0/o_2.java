// Stand-in for a media3 audio event-dispatcher runnable (renamed E0.o_2); written from its callers here.
package E0;

public class o_2 implements Runnable {
    private final io.sentry.i1_2 dispatcher;

    private final P_2 config;

    public o_2(int kind, io.sentry.i1_2 dispatcher, P_2 config) {
        this.dispatcher = dispatcher;
        this.config = config;
    }

    // Audio track initialized: the dispatcher's listener hands the config to the player's analytics as event 1031.
    @Override
    public void run() {
        D0.f_2 analytics = ((C0.G_2) dispatcher.r).a.r;
        analytics.L(analytics.K(), 1031, config);
    }
}
