// Stand-in for RxJava's Scheduler (renamed); written from its callers here.
package reactive;

public class Scheduler {
}
