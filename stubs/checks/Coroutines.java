// Stand-in for kotlin-stdlib's TypeIntrinsics function-arity check (renamed checks.Coroutines); delegates to kotlin-stdlib.
package checks;

import kotlin.jvm.internal.TypeIntrinsics;

public class Coroutines {
    public static Object checkFunctionArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
