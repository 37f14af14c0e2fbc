// Stand-in for Firebase's ComponentContainer: what a component factory gets its dependencies from.
package components;

public interface ComponentContainer {
    Object get(Class<?> type);
}
