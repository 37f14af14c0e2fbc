// Stand-in for media3's SubtitleParser.OutputOptions (renamed rows.RangeRequest); written from its callers here.
package rows;

public class RangeRequest {
    public long startTime;
    public boolean outputAll;
}
