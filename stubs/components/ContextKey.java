// Stand-in for Firebase's Dependency (renamed components.ContextKey); written from its callers here.
package components;

public class ContextKey {
    public final Class<?> required;

    private ContextKey(Class<?> required) {
        this.required = required;
    }

    public static ContextKey required(Class<?> type) {
        return new ContextKey(type);
    }
}
