// Stand-in: outside code the program calls; written from its callers here.
package priority;

// Used by TaskDispatcher.
public class Priority {
}
