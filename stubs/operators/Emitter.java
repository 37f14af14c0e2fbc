// Stand-in for RxJava's ObservableCreate emitter (renamed); written from its callers here.
package operators;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Emitter extends AtomicReference<Object> {
    public abstract void onNext(boolean value);
}
