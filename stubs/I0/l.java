// Stand-in for the media3 HLS chunk source (renamed I0.l); written from its callers here.
package I0;

import java.util.Map;

public class l {
    public Tracker q;

    public static class Tracker {
        public Map<Object, J0.b_2> s;
    }
}
