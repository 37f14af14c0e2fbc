package app.connectivity;

import static android.net.NetworkCapabilities.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import binding.PluginBinding;
import channels.Messenger;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityStreamHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
    private final List<Object> received = new ArrayList<>();

    private V5.i_2 listen() {
        Messenger messenger = new Messenger();
        new ConnectivityPlugin().onAttachedToEngine(new PluginBinding(context, messenger));
        V5.i_2 handler = messenger.get("dev.fluttercommunity.plus/connectivity_status");
        handler.onListen(null, (V5.h_2) received::add);
        return handler;
    }

    private static NetworkCapabilities caps(int... transports) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int transport : transports) {
            shadowOf(capabilities).addTransportType(transport);
        }
        return capabilities;
    }

    // The shadow tells the registered callbacks (onAvailable the first time, then onCapabilitiesChanged).
    private void change(NetworkCapabilities capabilities) {
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private void lose(NetworkInfo replacement) {
        Network lost = manager.getActiveNetwork();
        shadowOf(manager).setActiveNetworkInfo(replacement);
        shadowOf(manager).getNetworkCallbacks().forEach(callback -> callback.onLost(lost));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startedPluginSendsCurrentTypesOnListenOnMainThread() {
        listen();
        assertEquals(List.of(), received);
        idle(0);
        assertEquals(List.of(List.of("mobile")), received);
    }

    @Test
    public void capabilitiesChangeSendsNewTypes() {
        listen();
        change(caps(TRANSPORT_WIFI));
        idle(0);
        assertEquals(List.of(List.of("mobile"), List.of("wifi"), List.of("wifi")), received);
    }

    @Test
    public void cancelUnregistersSoNoMoreEventsArrive() {
        listen().onCancel(null);
        change(caps(TRANSPORT_WIFI));
        idle(0);
        assertEquals(List.of(), List.copyOf(shadowOf(manager).getNetworkCallbacks()));
        assertEquals(List.of(List.of("mobile")), received);
    }

    @Test
    public void connectivityBroadcastSendsCurrentTypesDirectly() {
        ConnectivityStreamHandler handler = (ConnectivityStreamHandler) listen();
        change(caps(TRANSPORT_ETHERNET));
        handler.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(List.of(List.of("ethernet")), received);
    }

    @Test
    public void lostNetworkSendsStateAfter500ms() {
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        listen();
        lose(null);
        idle(499);
        assertEquals(List.of(List.of("mobile")), received);
        idle(1);
        assertEquals(List.of("none"), received.get(1));
        lose(wifi);
        idle(500);
        assertEquals(List.of(List.of("mobile"), List.of("none"), List.of("wifi")), received);
    }

    @Test
    public void eachTransportMapsToItsType() {
        assertEquals(List.of("mobile"), n2.Connectivity.networkTypes(caps(TRANSPORT_CELLULAR)));
        assertEquals(List.of("wifi"), n2.Connectivity.networkTypes(caps(TRANSPORT_WIFI)));
        assertEquals(List.of("wifi"), n2.Connectivity.networkTypes(caps(TRANSPORT_WIFI_AWARE)));
        assertEquals(List.of("bluetooth"), n2.Connectivity.networkTypes(caps(TRANSPORT_BLUETOOTH)));
        assertEquals(List.of("ethernet"), n2.Connectivity.networkTypes(caps(TRANSPORT_ETHERNET)));
        assertEquals(List.of("vpn"), n2.Connectivity.networkTypes(caps(TRANSPORT_VPN)));
        assertEquals(List.of("other"), n2.Connectivity.networkTypes(caps(TRANSPORT_LOWPAN)));
        assertEquals(List.of("other"), n2.Connectivity.networkTypes(caps(TRANSPORT_SATELLITE)));
    }

    @Test
    public void severalTransportsGiveOneEntryPerType() {
        assertEquals(List.of("wifi", "vpn"), n2.Connectivity.networkTypes(caps(TRANSPORT_VPN, TRANSPORT_WIFI)));
        assertEquals(List.of("wifi"), n2.Connectivity.networkTypes(caps(TRANSPORT_WIFI, TRANSPORT_WIFI_AWARE)));
        assertEquals(List.of("other"), n2.Connectivity.networkTypes(caps(TRANSPORT_USB, TRANSPORT_THREAD)));
    }

    @Test
    public void noCapabilitiesOrTransportsIsNone() {
        assertEquals(List.of("none"), n2.Connectivity.networkTypes(null));
        assertEquals(List.of("none"), n2.Connectivity.networkTypes(caps()));
    }
}
