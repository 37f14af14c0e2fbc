// Stand-in: outside code the program calls; written from its callers here.
package stream;

// Used by DispatchHolder.
public interface ValueProvider {
}
