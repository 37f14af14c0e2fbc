// Stand-in for RxJava's map operator (renamed, merged kinds); written from its callers here.
package operators;

import reactive.Stream;

public class ObservableMap extends Stream {
    private final Stream upstream;
    private final Object function;
    private final int kind;

    public ObservableMap(Stream upstream, Object function, int kind) {
        this.upstream = upstream;
        this.function = function;
        this.kind = kind;
    }
}
