// Stand-in for androidx.activity's back-invoker lifecycle observer (renamed f.h_2); written from its callers here.
package f;

// The observer the activity adds for back handling: the dispatcher and the activity it was made for.
public class h_2 {
    public final z_2 dispatcher;
    public final m0.x_2 activity;

    public h_2(z_2 dispatcher, m0.x_2 activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }
}
