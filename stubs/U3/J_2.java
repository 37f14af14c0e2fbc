// Stand-in for shaded Guava's ListMultimap (renamed U3.J_2); written from its callers here.
package U3;

import java.util.LinkedHashMap;
import java.util.List;

public class J_2 extends LinkedHashMap<String, List<Object>> {
    public I_2 e() {
        return new b0_2(keySet().toArray());
    }

    public I_2 d(String key) {
        List<Object> values = get(key);
        return values == null ? I_2.u() : new b0_2(values.toArray());
    }
}
