// Stand-in for RxJava's ObservableSource (renamed n6.i_2, = reactive.StreamSource); written from its callers here.
package n6;

public abstract class i_2 extends reactive.StreamSource {
}
