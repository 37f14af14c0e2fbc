// Stand-in for media3's CuesWithTiming (renamed rows.RowRange, the same as x1.a_2: a = cues, b = start, c = duration); written from its callers here.
package rows;

import java.util.List;

public class RowRange extends x1.a_2 {
    public RowRange(List rows, long startTime, long duration) {
        a = rows;
        b = startTime;
        c = duration;
    }
}
