// Stand-in for RxJava's filter operator (renamed, merged kinds); written from its callers here.
package operators;

public class TransformedSource {
    private final Timer upstream;
    private final Object predicate;
    private final int kind;

    public TransformedSource(Timer upstream, Object predicate, int kind) {
        this.upstream = upstream;
        this.predicate = predicate;
        this.kind = kind;
    }
}
