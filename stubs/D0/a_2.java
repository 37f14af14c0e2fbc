// Stand-in for media3 analytics EventTime (renamed D0.a_2; the metrics side calls it analytics.EventTime); written from its callers here.
package D0;

public class a_2 extends analytics.EventTime {
}
