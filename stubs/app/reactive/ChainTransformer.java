// Stand-in for RxJava's CompletableTransformer; written from its callers here.
package app.reactive;

public interface ChainTransformer {
    ChainResult apply(Chain chain);
}
