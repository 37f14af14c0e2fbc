// Stand-in for androidx.datastore's Message.Update (renamed datastore.UpdateMessage); written from its callers here.
package datastore;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableDeferred;
import preferences.TransformWrapper;

public class UpdateMessage {
    public final TransformWrapper transform;
    public final CompletableDeferred<Object> ack;

    public UpdateMessage(TransformWrapper transform, CompletableDeferred<Object> ack, StoreState lastState, CoroutineContext callerContext) {
        this.transform = transform;
        this.ack = ack;
    }
}
