// Stand-in for a Flutter plugin's event-stream holder (plugin unknown); written from its callers here.
package events;

public class EventBridge {
    public EventSource state;
}
