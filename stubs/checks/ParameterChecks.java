// Stand-in for Kotlin's parameter null check (Intrinsics.checkNotNullParameter, renamed checks.ParameterChecks); written from its callers here.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterChecks {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
