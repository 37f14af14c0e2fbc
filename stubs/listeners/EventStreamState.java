// Stand-in for a Flutter plugin's event-stream state that re-evaluates when a listener comes or goes (plugin unknown); written from its callers here.
package listeners;

import V5.h_2;

public abstract class EventStreamState {

    public h_2 sink;

    public abstract void update();
}
