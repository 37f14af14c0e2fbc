// Stand-in for media3's NetworkTypeObserver (renamed util.NetworkTypeObserver); written from its callers here.
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads connectivity per call and gives 6 for all mobile links; media3's caches the type from
 * broadcasts and splits cellular by generation.
 */
public final class NetworkTypeObserver {
    private static NetworkTypeObserver instance;
    private final Context context;

    private NetworkTypeObserver(Context context) {
        this.context = context;
    }

    public static synchronized NetworkTypeObserver getInstance(Context context) {
        // One observer for the application.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new NetworkTypeObserver(context.getApplicationContext());
        }
        return instance;
    }

    // media3 network types: 1 offline, 2 wifi, 6 cellular, 7 ethernet, 8 other.
    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 6;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }
}
