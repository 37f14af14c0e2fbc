// Stand-in for media3's Consumer (renamed y0.c_2; the subtitle parser side calls it sinks.RowSink); written from its callers here.
package y0;

public interface c_2 extends sinks.RowSink {
}
