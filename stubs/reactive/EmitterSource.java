// Stand-in: outside code the program calls; written from its callers here.
package reactive;

// Used by DispatchHolder.
public interface EmitterSource {
}
