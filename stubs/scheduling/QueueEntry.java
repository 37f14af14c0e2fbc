// Stand-in: outside code the program calls; written from its callers here.
package scheduling;

// Used by DispatchHolder.
public class QueueEntry {
}
