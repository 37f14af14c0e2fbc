// Stand-in for an RxJava timed operator (renamed A6.m); written from its callers here.
package A6;

import java.util.concurrent.TimeUnit;

public class m {
    public final n6.g_2 source;
    public final TimeUnit unit;
    public final n6.p_2 scheduler;

    public m(n6.g_2 source, TimeUnit unit, n6.p_2 scheduler, int kind) {
        this.source = source;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    public n6.i_2 n(d5.j_2 mapper) {
        throw new UnsupportedOperationException("RxJava stand-in: map");
    }
}
