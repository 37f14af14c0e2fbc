// Stand-in for media3's MediaSource.MediaPeriodId (renamed source.PeriodId); written from its callers here.
package source;

public class PeriodId {
}
