// Stand-in for RxJava's Single built from a callable (renamed, merged kinds); written from its callers here.
package sources;

public class DeferredSource {
    private final Object callable;
    private final int kind;

    public DeferredSource(Object callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }
}
