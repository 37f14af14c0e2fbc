// Stand-in: outside code the program calls; written from its callers here.
package extensions;

// Used by DispatchHolder.
public class ContextProvider {
}
