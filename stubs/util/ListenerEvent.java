// Stand-in for media3's ListenerSet.Event (renamed util.ListenerEvent); written from its callers here.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
