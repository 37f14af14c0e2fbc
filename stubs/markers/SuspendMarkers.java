// Stand-in for kotlin-stdlib's COROUTINE_SUSPENDED marker (renamed markers.SuspendMarkers); delegates to kotlin-stdlib.
package markers;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class SuspendMarkers {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
