// Stand-in for a Flutter plugin's event-stream state (plugin unknown); written from its callers here.
package events;

import V5.h_2;

public class EventSource {

    public h_2 sink;
}
