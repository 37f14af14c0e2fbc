// Stand-in for Flutter's EventChannel.EventSink (renamed V5.g_2); written from its callers here.
package V5;

public interface g_2 {
    void a(Object event);
}
