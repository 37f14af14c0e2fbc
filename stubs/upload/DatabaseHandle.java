// Stand-in: outside code the program calls; written from its callers here.
package upload;

// Used by TaskDispatcher.
public class DatabaseHandle {
}
