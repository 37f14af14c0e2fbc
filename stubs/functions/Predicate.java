// Stand-in for RxJava's Predicate (renamed); written from its callers here.
package functions;

public interface Predicate {
    boolean test(Object value);
}
