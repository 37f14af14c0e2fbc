// Stand-in for RxJava's ObservableTransformer under a second name; the same type as reactive.Transformer.
package rxstreams;

import reactive.Transformer;

public interface StreamTransformer extends Transformer {
}
