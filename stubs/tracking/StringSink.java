// Stand-in for a string writer that a deferred task feeds (renamed tracking.StringSink); written from its callers here.
package tracking;

public interface StringSink {
    void write(String value);
}
