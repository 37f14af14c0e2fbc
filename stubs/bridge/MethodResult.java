// Stand-in: outside code the program calls; written from its callers here.
package bridge;

// Used by TaskDispatcher.
public class MethodResult {
}
