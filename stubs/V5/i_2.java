// Stand-in for Flutter's EventChannel.StreamHandler (renamed V5.i_2); written from its callers here.
package V5;

public interface i_2 {
    void onListen(Object arguments, g_2 events);

    void onCancel(Object arguments);
}
