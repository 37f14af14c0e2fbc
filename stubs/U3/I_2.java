// Stand-in for shaded Guava's ImmutableList (renamed U3.I_2); written from its callers here.
package U3;

import java.util.AbstractList;
import java.util.Iterator;

public abstract class I_2 extends AbstractList<Object> {
    public static b0_2 u() {
        return new b0_2(new Object[0]);
    }

    public Iterator<Object> o_4() {
        return iterator();
    }
}
