// Stand-in for RxAndroidBle's emitter-forwarding Single observer (renamed, merged kinds); written from its callers here.
package ble;

import sources.SourceEmitter;

public class EmitterObserver implements r6.c_2 {
    private final SourceEmitter emitter;
    private final int kind;
    private boolean done;

    public EmitterObserver(SourceEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    // The first value is the Single's success; later ones are dropped.
    @Override
    public void accept(Object value) {
        if (!done) {
            done = true;
            emitter.onSuccess(value);
        }
    }
}
