// Stand-in for Guava's ImmutableList.Builder (renamed collect.SequenceBuilder); written from its callers here.
package collect;

import java.util.ArrayList;

public class SequenceBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public SequenceBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ModuleRegistry build() {
        return new ModuleRegistry(items);
    }
}
