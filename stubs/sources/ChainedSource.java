// Stand-in for RxJava's delay-subscription-until-other-emits Single (renamed, merged kinds); written from its callers here.
package sources;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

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

    // Subscribes to source once other has sent its first value.
    @Override
    public AtomicReference<Object> subscribe(r6.c_2 observer) {
        AtomicBoolean started = new AtomicBoolean();
        return other.subscribe(value -> {
            if (started.compareAndSet(false, true)) {
                source.subscribe(observer);
            }
        });
    }
}
