// Stand-in for RxJava's ObservableEmitter; written from its callers here.
package app.reactive.emit;

import app.reactive.cancel.CancellableAdapter;

public interface Emitter {
    void setCancellable(CancellableAdapter cancellable);

    void fail(Throwable error);
}
