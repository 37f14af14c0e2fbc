// Stand-in for a media3 audio event-dispatcher runnable (renamed E0.o_2); written from its callers here.
package E0;

public class o_2 implements Runnable {
    public o_2(int kind, io.sentry.i1_2 dispatcher, P_2 config) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
