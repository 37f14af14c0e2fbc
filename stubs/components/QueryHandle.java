// Stand-in for Firebase's Component (renamed components.QueryHandle); written from its callers here.
package components;

import builders.QueryBuilder;

import java.util.List;

public class QueryHandle {
    public final Class<?> provided;
    public final List<ContextKey> dependencies;
    public final int type;
    public final Object factory;

    public QueryHandle(Class<?> provided, List<ContextKey> dependencies, int type, Object factory) {
        this.provided = provided;
        this.dependencies = dependencies;
        this.type = type;
        this.factory = factory;
    }

    public static QueryBuilder builder(Class<?> provided) {
        return new QueryBuilder(provided);
    }
}
