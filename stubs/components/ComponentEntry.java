// Stand-in for Firebase's Component (renamed components.ComponentEntry, also components.QueryHandle); written from its callers here.
package components;

public class ComponentEntry {
    public final ComponentFactory factory;

    public ComponentEntry(ComponentFactory factory) {
        this.factory = factory;
    }
}
