// Stand-in for Flutter's EventChannel; written from its callers here.
package channels;

import V5.i_2;

public class EventChannel {
    private final Messenger messenger;

    private final String name;

    public EventChannel(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(i_2 handler) {
        messenger.put(name, handler);
    }
}
