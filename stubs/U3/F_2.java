// Stand-in for shaded Guava's ImmutableList.Builder (renamed U3.F_2); written from its callers here.
package U3;

import java.util.ArrayList;

public class F_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    public void a(Object item) {
        items.add(item);
    }

    public void c(String item) {
        items.add(item);
    }

    public b0_2 g() {
        return new b0_2(items.toArray());
    }
}
