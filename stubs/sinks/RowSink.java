// Stand-in for media3's Consumer (renamed sinks.RowSink); written from its callers here.
package sinks;

public interface RowSink {
    void accept(Object value);
}
