// Stand-in for media3's default analytics collector (renamed D0.f_2); written from its callers here.
package D0;

public class f_2 {
    public PeriodQueue s;

    public a_2 H(S0.G_2 periodId) {
        throw new UnsupportedOperationException();
    }

    public a_2 K() {
        throw new UnsupportedOperationException();
    }

    public void L(a_2 eventTime, int eventFlag, Object event) {
        throw new UnsupportedOperationException();
    }

    public static class PeriodQueue {
        public Object t;
    }
}
