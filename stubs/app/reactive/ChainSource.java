// Stand-in for RxJava's CompletableSource; written from its callers here.
package app.reactive;

public interface ChainSource {
}
