// Stand-in for RxJava's CompletableSource, as a transformer's result; written from its callers here.
package app.reactive;

public interface ChainResult extends ChainSource {
}
