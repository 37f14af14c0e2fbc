// Stand-in for Guava's ImmutableList (renamed collect.ModuleRegistry); written from its callers here.
package collect;

import java.util.ArrayList;
import java.util.Collection;

public class ModuleRegistry {
    private final ArrayList<Object> items;

    public ModuleRegistry(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public SequenceIterator listIterator(int index) {
        return new SequenceIterator(items.listIterator(index));
    }
}
