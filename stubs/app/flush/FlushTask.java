// Stand-in for RxJava's ObservableOnSubscribe; written from its callers here.
package app.flush;

import app.reactive.emit.Emitter;

public interface FlushTask {
    void subscribe(Emitter emitter);
}
