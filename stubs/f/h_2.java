// Stand-in for androidx.activity's back-invoker lifecycle observer (renamed f.h_2); written from its callers here.
package f;

public class h_2 {
    public h_2(z_2 dispatcher, m0.x_2 activity) {
    }
}
