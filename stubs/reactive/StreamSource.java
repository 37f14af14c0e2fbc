// Stand-in for RxJava's ObservableSource (renamed); written from its callers here.
package reactive;

public abstract class StreamSource {
}
