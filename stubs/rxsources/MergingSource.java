// Stand-in for RxJava's groupBy operator and the flatMap over its groups (renamed, merged kinds: 0 groups, 1 merges); written from its callers here.
package rxsources;

import reactive.Stream;
import reactive.StreamSource;

public class MergingSource extends Stream {
    private final Stream upstream;
    private final Object function;
    private final int bufferSize;
    private final int kind;

    public MergingSource(Stream upstream, Object function, int bufferSize, int kind) {
        this.upstream = upstream;
        this.function = function;
        this.bufferSize = bufferSize;
        this.kind = kind;
    }

    public StreamSource flatMap(Object mapper, int maxConcurrency) {
        return new MergingSource(this, mapper, maxConcurrency, 1);
    }
}
