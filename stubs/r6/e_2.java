// Stand-in for RxJava's Predicate (renamed r6.e_2, = functions.Predicate); written from its callers here.
package r6;

public interface e_2 extends functions.Predicate {
}
