package n2;

import com.google.common.collect.ImmutableListMultimap;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

// connectivity_plus's helper over the ConnectivityManager in data; merged with the RTSP header builder (data holds the headers).
public class Connectivity {
    public Object data;

    // Indexed by NetworkCapabilities.TRANSPORT_*: CELLULAR, WIFI, BLUETOOTH, ETHERNET, VPN, WIFI_AWARE.
    private static final String[] TRANSPORT_TYPES = {"mobile", "wifi", "bluetooth", "ethernet", "vpn", "wifi"};

    public Connectivity(int kind) {
        data = ImmutableListMultimap.builder();
    }

    public Connectivity(ConnectivityManager manager) {
        data = manager;
    }

    public Connectivity(Object userAgent, int cSeq, Object sessionId) {
        this(15);
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cSeq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public static ArrayList<String> networkTypes(NetworkCapabilities capabilities) {
        // One entry per transport present, in transport order; transports without a name of their own are "other".
        ArrayList<String> types = new ArrayList<>();
        for (int transport = 0; capabilities != null && transport <= NetworkCapabilities.TRANSPORT_SATELLITE; transport++) {
            String type = transport < TRANSPORT_TYPES.length ? TRANSPORT_TYPES[transport] : "other";
            if (capabilities.hasTransport(transport) && !types.contains(type)) {
                types.add(type);
            }
        }
        if (types.isEmpty()) {
            types.add("none");
        }
        return types;
    }

    public void addLines(List lines) {
        for (Object line : lines) {
            String text = (String) line;
            int colon = text.indexOf(':');
            add(text.substring(0, colon).trim(), text.substring(colon + 1).trim());
        }
    }

    public O0.o_2 build() {
        return new O0.o_2(this);
    }

    private void add(String name, Object value) {
        ((ImmutableListMultimap.Builder) data).put(O0.o_2.b(name), value);
    }
}
