// Stand-in for media3's SubtitleExtractor (renamed x1.h_2); written from its callers here.
package x1;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List c = new ArrayList();
    public long j = -9223372036854775807L;

    // Samples written to the track output, in order.
    public final List<g_2> output = new ArrayList<>();

    public void b(g_2 sample) {
        output.add(sample);
    }
}
