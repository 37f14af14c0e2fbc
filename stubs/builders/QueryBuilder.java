// Stand-in for Firebase's Component.Builder (renamed builders.QueryBuilder); written from its callers here.
package builders;

import components.ContextKey;
import components.QueryHandle;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder {
    public int type;
    public Object factory;
    private final Class<?> provided;
    private final List<ContextKey> dependencies = new ArrayList<>();

    public QueryBuilder(Class<?> provided) {
        this.provided = provided;
    }

    /**
     * Adds any dependency; Firebase rejects one on the component's own provided type.
     */
    public QueryBuilder add(ContextKey dependency) {
        dependencies.add(dependency);
        return this;
    }

    public QueryHandle build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new QueryHandle(provided, new ArrayList<>(dependencies), type, factory);
    }
}
