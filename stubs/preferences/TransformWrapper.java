// Stand-in for the transform lambda of androidx.datastore-preferences' updateData; written from its callers here.
package preferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class TransformWrapper {

    public TransformWrapper(Function2<Object, Object, Object> transform, Continuation<Object> completion) {
    }
}
