// Stand-in for media3's ListenerSet.IterationFinishedEvent (renamed util.IterationFinishedEvent); written from its callers here.
package util;

import media.EventFlags;

public interface IterationFinishedEvent {
    void onFinished(Object listener, EventFlags flags);
}
