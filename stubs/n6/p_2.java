// Stand-in for RxJava's Scheduler (renamed n6.p_2, = reactive.Scheduler); written from its callers here.
package n6;

public class p_2 extends reactive.Scheduler {
}
