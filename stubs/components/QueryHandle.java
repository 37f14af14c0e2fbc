// Stand-in for Firebase's Component (renamed components.QueryHandle, the same as components.ComponentEntry); written from its callers here.
package components;

import builders.QueryBuilder;

import java.util.List;

public class QueryHandle extends ComponentEntry {
    public final Class<?> provided;
    public final List<ContextKey> dependencies;
    public final int type;

    public QueryHandle(Class<?> provided, List<ContextKey> dependencies, int type, Object factory) {
        super((ComponentFactory) factory);
        this.provided = provided;
        this.dependencies = dependencies;
        this.type = type;
    }

    public static QueryBuilder builder(Class<?> provided) {
        return new QueryBuilder(provided);
    }
}
