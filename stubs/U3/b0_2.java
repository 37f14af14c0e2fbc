// Stand-in for shaded Guava's RegularImmutableList (renamed U3.b0_2); written from its callers here.
package U3;

public class b0_2 extends I_2 {
    private final Object[] items;

    public b0_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
