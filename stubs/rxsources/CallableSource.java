// Stand-in for RxJava's Observable.create (renamed, merged kinds); written from its callers here.
package rxsources;

import reactive.Stream;

public class CallableSource extends Stream {
    private final Object onSubscribe;
    private final int kind;

    public CallableSource(Object onSubscribe, int kind) {
        this.onSubscribe = onSubscribe;
        this.kind = kind;
    }
}
