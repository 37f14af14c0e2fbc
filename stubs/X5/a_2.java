// Stand-in for androidx.concurrent's future completer (renamed X5.a_2); written from its callers here.
package X5;

public class a_2 {
    public Object q;

    public void U(Exception error) {
        f4.g_2 future = (f4.g_2) q;
        if (w.h_2.u.e(future, null, new w.c_2(error))) {
            w.h_2.c(future);
        }
    }
}
