// Stand-in for kotlinx.coroutines' internal resumeCancellableWith (renamed dispatch.CancellableResumer); delegates to kotlinx-coroutines-core.
package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class CancellableResumer {
    public static void resume(Continuation continuation, Object result, Function1 onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }
}
