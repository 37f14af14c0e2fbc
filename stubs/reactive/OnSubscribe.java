// Stand-in for RxJava's ObservableOnSubscribe (renamed); written from its callers here.
package reactive;

import operators.Emitter;

public interface OnSubscribe {
    void onSubscribe(Emitter emitter);
}
