// Stand-in for RxJava's Observable.just (renamed, reached through instance); written from its callers here.
package rxsources;

import java.util.concurrent.atomic.AtomicReference;

import reactive.Source;
import reactive.Stream;

public final class JustSources extends Stream implements Source {
    public static final JustSources instance = new JustSources(null);

    private final Object value;

    private JustSources(Object value) {
        this.value = value;
    }

    @Override
    public AtomicReference<Object> subscribe(r6.c_2 observer) {
        observer.accept(value);
        return new AtomicReference<>();
    }

    public Stream just(Object value) {
        return new JustSources(value);
    }
}
