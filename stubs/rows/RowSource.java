// Stand-in for media3's Subtitle (renamed rows.RowSource); written from its callers here.
package rows;

import java.util.List;

public interface RowSource {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List getRows(long timeUs);
}
