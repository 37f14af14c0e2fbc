// Stand-in for RxJava's Observable.create (renamed, merged kinds); written from its callers here.
package rxsources;

import java.util.concurrent.atomic.AtomicReference;

import operators.Emitter;
import reactive.OnSubscribe;
import reactive.Source;
import reactive.Stream;

public class CallableSource extends Stream implements Source {
    private final Object onSubscribe;
    private final int kind;

    public CallableSource(Object onSubscribe, int kind) {
        this.onSubscribe = onSubscribe;
        this.kind = kind;
    }

    @Override
    public AtomicReference<Object> subscribe(r6.c_2 observer) {
        // Callback exceptions escape here; RxJava's create sends them to onError.
        Emitter emitter = new Emitter(observer);
        ((OnSubscribe) onSubscribe).onSubscribe(emitter);
        return emitter;
    }
}
