// Stand-in: outside code the program calls; written from its callers here.
package loading;

// Used by DeferredConfig.
public class LoadStateManager {
}
