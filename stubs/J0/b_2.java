// Stand-in for media3 HLS playlist tracker's media-playlist bundle (renamed J0.b_2); written from its callers here.
package J0;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    // The playlist's url.
    public final Uri a;

    // A delayed load is pending.
    public boolean x;

    // Playlist loads started, in order.
    public final List<Uri> loads = new ArrayList<>();

    public b_2(Uri playlistUrl) {
        a = playlistUrl;
    }

    // Loads the playlist unless a delayed load is already pending.
    public void c(boolean allowDeferred) {
        if (!x) {
            d(a);
        }
    }

    // Starts loading the playlist at once.
    public void d(Uri playlistUri) {
        loads.add(playlistUri);
    }
}
