// Stand-in for RxJava's ObservableCreate emitter (renamed); it holds its subscription's canceller; written from its callers here.
package operators;

import java.util.concurrent.atomic.AtomicReference;

public class Emitter extends AtomicReference<Object> {
    private final r6.c_2 observer;

    public Emitter(r6.c_2 observer) {
        this.observer = observer;
    }

    public void onNext(boolean value) {
        observer.accept(value);
    }
}
