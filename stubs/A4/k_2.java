// Stand-in for a media3 analytics "video disabled" event (renamed A4.k_2); written from its callers here.
package A4;

public class k_2 {
    public k_2(D0.a_2 eventTime, C0.g_2 counters, int kind) {
    }
}
