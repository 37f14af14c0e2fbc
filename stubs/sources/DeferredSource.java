// Stand-in for RxJava's Single built from a callable and distinctUntilChanged (renamed, merged kinds); written from its callers here.
package sources;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import reactive.Source;
import reactive.Stream;

public class DeferredSource extends Stream implements Source {
    private final Object callable;
    private final int kind;

    public DeferredSource(Object callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    // Kind 3 sends the callable's value; kind 0 subscribes to the source it was given and drops a
    // value equal to the one before it (distinctUntilChanged).
    @Override
    public AtomicReference<Object> subscribe(r6.c_2 observer) {
        if (kind == 0) {
            Object[] last = {this};
            return ((Source) callable).subscribe(value -> {
                if (!value.equals(last[0])) {
                    last[0] = value;
                    observer.accept(value);
                }
            });
        }
        try {
            observer.accept(((Callable) callable).call());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new AtomicReference<>();
    }
}
