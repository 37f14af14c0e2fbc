// Stand-in for androidx.datastore's Message.Update (renamed datastore.UpdateMessage); written from its callers here.
package datastore;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableDeferred;
import preferences.TransformWrapper;

public class UpdateMessage {

    public UpdateMessage(TransformWrapper transform, CompletableDeferred<Object> ack, StoreState lastState, CoroutineContext callerContext) {
    }
}
