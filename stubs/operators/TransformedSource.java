// Stand-in for RxJava's filter operator (renamed, merged kinds); written from its callers here.
package operators;

import java.util.concurrent.atomic.AtomicReference;

import functions.Predicate;
import reactive.Source;

public class TransformedSource implements Source {
    private final Timer upstream;
    private final Object predicate;
    private final int kind;

    public TransformedSource(Timer upstream, Object predicate, int kind) {
        this.upstream = upstream;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public AtomicReference<Object> subscribe(r6.c_2 observer) {
        // Unlike RxJava's filter, a throwing predicate is not turned into onError.
        return upstream.subscribe(value -> {
            if (((Predicate) predicate).test(value)) {
                observer.accept(value);
            }
        });
    }
}
