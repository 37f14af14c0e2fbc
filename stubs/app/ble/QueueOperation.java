// Stand-in for RxAndroidBle's QueueOperation; written from its callers here.
package app.ble;

import android.os.DeadObjectException;

import app.holder.TypeTaggedHolder;
import app.reactive.emit.Emitter;

public abstract class QueueOperation {
    public abstract void run(Emitter emitter, TypeTaggedHolder release) throws Throwable;

    public abstract Throwable toFailure(DeadObjectException error);
}
