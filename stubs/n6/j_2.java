// Stand-in for RxJava's ObservableTransformer (renamed n6.j_2, = reactive.Transformer); written from its callers here.
package n6;

public interface j_2 extends reactive.Transformer {
    i_2 r(g_2 upstream);

    default reactive.StreamSource apply(reactive.Stream upstream) {
        return r((g_2) upstream);
    }
}
