// Stand-in for RxJava's ObservableTransformer (renamed); written from its callers here.
package reactive;

public interface Transformer {
    StreamSource apply(Stream upstream);
}
