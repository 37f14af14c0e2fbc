// Stand-in: outside code the program calls; written from its callers here.
package loading;

// Used by TaskDispatcher.
public class LoadData {
}
