// Stand-in for video_player's QueuingEventSink (renamed k6.j_2); written from its callers here.
package k6;

public interface j_2 {
    void a(Object event);
}
