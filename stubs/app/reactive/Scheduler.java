// Stand-in for RxJava's Scheduler; written from its callers here.
package app.reactive;

public class Scheduler {
}
