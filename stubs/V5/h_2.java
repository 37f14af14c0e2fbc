// Stand-in for Flutter's main-thread EventChannel sink (renamed V5.h_2); written from its callers here.
package V5;

public interface h_2 extends g_2 {
    void a(Object event);
}
