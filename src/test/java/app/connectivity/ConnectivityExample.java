package app.connectivity;

import static android.net.NetworkCapabilities.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import binding.PluginBinding;
import channels.Messenger;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

// The host's part: attach the plugin as the engine would, listen on its channel, change the network, print what arrives.
@RunWith(RobolectricTestRunner.class)
public class ConnectivityExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        Messenger messenger = new Messenger();
        new ConnectivityPlugin().onAttachedToEngine(new PluginBinding(context, messenger));
        messenger.get("dev.fluttercommunity.plus/connectivity_status").onListen(null, (V5.h_2) types -> System.out.println("types " + types));
        shadowOf(Looper.getMainLooper()).idle();

        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager system = shadowOf(manager);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities wifiVpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifiVpn).addTransportType(TRANSPORT_WIFI);
        shadowOf(wifiVpn).addTransportType(TRANSPORT_VPN);
        system.setNetworkCapabilities(network, wifiVpn);
        shadowOf(Looper.getMainLooper()).idle();

        system.setActiveNetworkInfo(null);
        system.getNetworkCallbacks().forEach(callback -> callback.onLost(network));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        messenger.get("dev.fluttercommunity.plus/connectivity_status").onCancel(null);
    }
}
