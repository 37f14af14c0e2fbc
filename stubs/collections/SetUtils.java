// Stand-in for kotlin.collections.CollectionsKt.toSet (renamed collections.SetUtils); delegates to kotlin-stdlib.
package collections;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public class SetUtils {
    public static Set toSet(List values) {
        return CollectionsKt.toSet(values);
    }
}
