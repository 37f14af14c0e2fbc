// Stand-in: outside code the program calls; written from its callers here.
package components;

// Used by TaskDispatcher.
public class ComponentEntry {
}
