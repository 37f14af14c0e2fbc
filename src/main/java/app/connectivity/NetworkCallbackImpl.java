/*
 * Turns default-network callbacks into network type lists for its ConnectivityStreamHandler. Each
 * list is posted to the handler's main-thread Handler as a MainThreadTask of kind 0, while a lost
 * network is reported through a separate task posted with a delay.
 */
package app.connectivity;

import A4.n_2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final ConnectivityStreamHandler owner;
    public NetworkCallbackImpl(ConnectivityStreamHandler handler) {
        super();
        owner = handler;
    }

    @Override
    public void onAvailable(Network network) {
        ConnectivityStreamHandler handler = owner;
        // Reads the capabilities of the network that became available, not of whatever
        // getActiveNetwork returns.
        ArrayList<String> types = n2.Connectivity.networkTypes(((ConnectivityManager) handler.connectivity.data).getNetworkCapabilities(network));
        MainThreadTask task = new MainThreadTask(handler, 0, types);
        handler.mainHandler.post(task);
    }

    @Override
    public void onLost(Network network) {
        ConnectivityStreamHandler handler = owner;
        // delayed so that a following onAvailable for a replacement network can be seen first
        n_2 task = new n_2(handler, 1);
        handler.mainHandler.postDelayed(task, 500L);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        ConnectivityStreamHandler handler = owner;
        handler.connectivity.getClass();
        // Uses the capabilities the system passed in, so no extra query is made.
        ArrayList<String> types = n2.Connectivity.networkTypes(capabilities);
        MainThreadTask task = new MainThreadTask(handler, 0, types);
        handler.mainHandler.post(task);
    }
}
