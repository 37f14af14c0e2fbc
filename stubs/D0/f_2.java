// Stand-in for media3's default analytics collector (renamed D0.f_2; the metrics side calls it analytics.EventCollector); written from its callers here.
package D0;

public class f_2 extends analytics.EventCollector {
    public PeriodQueue s = new PeriodQueue();

    // The analytics listeners; each event goes to them with its flag.
    public C0.J_2.ListenerSet listeners;

    // Event time of the given media period.
    public a_2 H(S0.G_2 periodId) {
        a_2 eventTime = new a_2();
        eventTime.periodId = periodId;
        return eventTime;
    }

    // Event time of the period being read.
    public a_2 K() {
        return H((S0.G_2) s.reading);
    }

    // Keeps the event time under the event's flag and hands the event to the listeners.
    public void L(a_2 eventTime, int eventFlag, Object event) {
        eventTimes.put(eventFlag, eventTime);
        listeners.e(eventFlag, event);
    }

    public static class PeriodQueue {
        // The playing and the reading media period.
        public Object t, reading;
    }
}
