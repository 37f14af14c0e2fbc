// Stand-in for RxJava's Flowable over an array of sources (renamed, merged kinds); written from its callers here.
package sources;

import reactive.Source;

public class ObservableArray {
    public final Source[] sources;
    private final int kind;

    public ObservableArray(Source[] sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }
}
