// Stand-in for media3's CuesWithTiming (renamed rows.RowRange); written from its callers here.
package rows;

import java.util.List;

public class RowRange {
    public final List rows;
    public final long startTime;
    public final long duration;

    public RowRange(List rows, long startTime, long duration) {
        this.rows = rows;
        this.startTime = startTime;
        this.duration = duration;
    }
}
