// Stand-in for RxAndroidBle's emitter-forwarding Single observer (renamed, merged kinds); written from its callers here.
package ble;

import sources.SourceEmitter;

public class EmitterObserver {
    private final SourceEmitter emitter;
    private final int kind;

    public EmitterObserver(SourceEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }
}
