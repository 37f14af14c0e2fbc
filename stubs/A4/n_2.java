// Stand-in for connectivity_plus's delayed "network lost" runnable (renamed A4.n_2); written from its callers here.
package A4;

import android.net.ConnectivityManager;

import app.connectivity.ConnectivityStreamHandler;

public class n_2 implements Runnable {
    private final ConnectivityStreamHandler owner;

    public n_2(ConnectivityStreamHandler owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ConnectivityManager manager = (ConnectivityManager) owner.connectivity.data;
        owner.events.a(n2.Connectivity.networkTypes(manager.getNetworkCapabilities(manager.getActiveNetwork())));
    }
}
