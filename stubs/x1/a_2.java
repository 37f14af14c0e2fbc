// Stand-in for media3's CuesWithTiming (renamed x1.a_2; the subtitle parser side calls it rows.RowRange); written from its callers here.
package x1;

import java.util.List;

public class a_2 {
    public List a;
    public long b;
    public long c;
}
