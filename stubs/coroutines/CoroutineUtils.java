// Stand-in for kotlinx.coroutines' JobSupportKt (renamed coroutines.CoroutineUtils); delegates to kotlinx-coroutines-core.
package coroutines;

import kotlinx.coroutines.JobSupportKt;

public class CoroutineUtils {
    public static final Object COMPLETING_WAITING_CHILDREN = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    public static Object unboxState(Object state) {
        return JobSupportKt.unboxState(state);
    }
}
