// Stand-in for media3 ExoPlayer's playlist timeline (renamed C0.n0_2); written from its callers here.
package C0;

import java.util.HashMap;
import java.util.Map;

public class n0_2 extends v0.O_2 {
    // One child timeline per media source of the playlist.
    public v0.O_2[] i;

    // Each period's offset in its window, by period uid.
    public final Map<Object, Long> periodOffsets = new HashMap<>();

    public n0_2(v0.O_2... children) {
        i = children;
    }

    @Override
    public boolean p() {
        return i.length == 0;
    }

    @Override
    public v0.M_2 g(Object periodUid, v0.M_2 period) {
        period.e = periodOffsets.get(periodUid);
        return period;
    }
}
