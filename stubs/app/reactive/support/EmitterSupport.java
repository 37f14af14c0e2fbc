// Stand-in for RxJava's emitter cancellation helper; written from its callers here.
package app.reactive.support;

import app.reactive.cancel.CancellableAdapter;
import app.reactive.emit.Emitter;

public class EmitterSupport {
    public static void setCancellable(Emitter emitter, CancellableAdapter cancellable) {
        emitter.setCancellable(cancellable);
    }
}
