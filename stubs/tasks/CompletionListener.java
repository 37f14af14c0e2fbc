// Stand-in: outside code the program calls; written from its callers here.
package tasks;

// Used by DispatchHolder.
public interface CompletionListener {
}
