/*
 * Streams the device's network type list to a listener. onListen stores the event sink, registers
 * a NetworkCallbackImpl as the default network callback and posts the active network's types to
 * the main thread; onCancel unregisters that callback. Broadcasts received through onReceive push
 * a fresh list straight to the same sink. events and networkCallback are shared with
 * NetworkCallbackImpl and MainThreadTask, so onListen must run before any delivery.
 */
package app.connectivity;

import V5.g_2;
import V5.h_2;
import V5.i_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class ConnectivityStreamHandler extends BroadcastReceiver implements i_2 {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final n2.Connectivity connectivity;

    /**
     * Set only in onListen. onReceive skips delivery while it is null, and MainThreadTask kind 0
     * relies on it being set.
     */
    public h_2 events;

    public NetworkCallbackImpl networkCallback;

    public ConnectivityStreamHandler(Context context, n2.Connectivity connectivity) {

        this.connectivity = connectivity;
    }

    @Override
    public final void onCancel(Object arguments) {

        NetworkCallbackImpl callback = this.networkCallback;

        if (callback != null) {

            ((ConnectivityManager) this.connectivity.data).unregisterNetworkCallback(callback);

            // Cleared so a second onCancel does nothing and a later onListen can register a new
            // callback.
            this.networkCallback = null;
        }
    }

    @Override
    public final void onListen(Object arguments, g_2 sink) {

        this.events = (h_2) sink;

        this.networkCallback = new NetworkCallbackImpl(this);

        n2.Connectivity source = this.connectivity;

        ((ConnectivityManager) source.data).registerDefaultNetworkCallback(

                this.networkCallback);

        ConnectivityManager connectivityManager = (ConnectivityManager) source.data;

        Network activeNetwork = connectivityManager.getActiveNetwork();

        ArrayList<String> types = n2.Connectivity.networkTypes(connectivityManager.getNetworkCapabilities(activeNetwork));

        // Posted rather than sent directly, so the first list reaches the sink on the main looper,
        // like the callback's later updates.
        this.mainHandler.post(new MainThreadTask(this, 0, types));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        h_2 sink = this.events;

        if (sink != null) {

            n2.Connectivity source = this.connectivity;

            ConnectivityManager connectivityManager = (ConnectivityManager) source.data;

            Network activeNetwork = connectivityManager.getActiveNetwork();

            ArrayList<String> types = n2.Connectivity.networkTypes(connectivityManager.getNetworkCapabilities(activeNetwork));

            sink.a(types);
        }
    }
}
