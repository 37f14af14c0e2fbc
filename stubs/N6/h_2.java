// Stand-in for kotlin.collections.ArraysKt (renamed N6.h_2); delegates to kotlin-stdlib.
package N6;

import java.util.List;

public class h_2 {
    public static List M(Object[] values) {
        return kotlin.collections.ArraysKt.asList(values);
    }
}
