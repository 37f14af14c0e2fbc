// Stand-in for RxJava's Completable; written from its callers here.
package app.reactive;

public interface Chain extends ChainResult {
    Chain andThen(ChainSource next);
}
