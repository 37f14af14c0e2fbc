// Stand-in for Firebase datatransport's LogEventDropped.Reason (renamed metrics.ReasonCode); written from its callers here.
package metrics;

public enum ReasonCode {
    INVALID_PAYLOD
}
