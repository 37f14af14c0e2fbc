// Stand-in for RxJava's Observable.just (renamed, reached through instance); written from its callers here.
package rxsources;

import reactive.Stream;

public final class JustSources extends Stream {
    public static final JustSources instance = new JustSources(null);

    private final Object value;

    private JustSources(Object value) {
        this.value = value;
    }

    public Stream just(Object value) {
        return new JustSources(value);
    }
}
