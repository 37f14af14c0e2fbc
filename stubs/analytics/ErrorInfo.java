// Stand-in for media3's MediaMetricsListener.ErrorInfo (renamed analytics.ErrorInfo); written from its callers here.
package analytics;

public class ErrorInfo {
    public final int errorCode;
    public final int subErrorCode;

    public ErrorInfo(int errorCode, int subErrorCode) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }
}
