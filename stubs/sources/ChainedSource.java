// Stand-in for RxJava's delay-subscription-until-other-emits Single (renamed, merged kinds); written from its callers here.
package sources;

import operators.TransformedSource;
import reactive.Source;

public class ChainedSource implements Source {
    private final DeferredSource source;
    private final int kind;
    private final TransformedSource other;

    public ChainedSource(DeferredSource source, int kind, TransformedSource other) {
        this.source = source;
        this.kind = kind;
        this.other = other;
    }
}
