// Stand-in: outside code the program calls; written from its callers here.
package providers;

// Used by QueryBase.
public class ContextProvider {
}
