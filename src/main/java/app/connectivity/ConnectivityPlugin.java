package app.connectivity;

import android.net.ConnectivityManager;

import binding.PluginBinding;

import channels.EventChannel;

/**
 * Attached by the engine: sets the stream handler of the connectivity status channel.
 */
public final class ConnectivityPlugin {
    public void onAttachedToEngine(PluginBinding binding) {
        ConnectivityManager manager = binding.applicationContext.getSystemService(ConnectivityManager.class);
        new EventChannel(binding.binaryMessenger, "dev.fluttercommunity.plus/connectivity_status")
                .setStreamHandler(new ConnectivityStreamHandler(binding.applicationContext, new n2.Connectivity(manager)));
    }
}
