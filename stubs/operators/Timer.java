// Stand-in for RxJava's delayed Observable (renamed); written from its callers here.
package operators;

public class Timer {
}
