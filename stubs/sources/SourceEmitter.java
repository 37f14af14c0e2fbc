// Stand-in for RxJava's SingleCreate emitter (renamed); written from its callers here.
package sources;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SourceEmitter extends AtomicReference<Object> {
    public abstract void onSuccess(Object value);
}
