// Stand-in for media3 HLS playlist tracker's media-playlist bundle (renamed J0.b_2); written from its callers here.
package J0;

import android.net.Uri;

public class b_2 {
    public boolean x;

    public void c(boolean allowDeferred) {
        throw new UnsupportedOperationException();
    }

    public void d(Uri playlistUri) {
        throw new UnsupportedOperationException();
    }
}
