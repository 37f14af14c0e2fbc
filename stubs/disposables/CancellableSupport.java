// Stand-in: outside code the program calls; written from its callers here.
package disposables;

// Used by DispatchHolder.
public class CancellableSupport {
}
