// Stand-in: outside code the program calls; written from its callers here.
package tasks;

// Used by TaskDispatcher.
public interface TaskCompleteListener {
}
