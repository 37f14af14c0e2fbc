// Stand-in: outside code the program calls; written from its callers here.
package trackselection;

// Used by TaskDispatcher.
public class SelectionParameters {
}
