// Stand-in for video_player's QueuingEventSink (renamed k6.j_2): keeps the events until a sink is set, then hands them on in order.
package k6;

import java.util.ArrayList;

public class j_2 {
    public V5.g_2 delegate;

    private final ArrayList<Object> queue = new ArrayList<>();

    public void a(Object event) {
        queue.add(event);
        if (delegate != null) {
            for (Object queued : queue) {
                delegate.a(queued);
            }
            queue.clear();
        }
    }
}
