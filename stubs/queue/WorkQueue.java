// Stand-in: outside code the program calls; written from its callers here.
package queue;

// Used by DispatchHolder.
public class WorkQueue {
}
