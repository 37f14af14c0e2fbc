// Stand-in for Firebase's ComponentFactory (renamed components.ComponentFactory); written from its callers here.
package components;

public interface ComponentFactory {
    Object createComponent(Object container);
}
