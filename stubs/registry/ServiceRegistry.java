// Stand-in for kotlin-stdlib's IntrinsicsKt.intercepted (renamed registry.ServiceRegistry); delegates to kotlin-stdlib.
package registry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ServiceRegistry {
    public static Continuation intercept(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
