// Stand-in: outside code the program calls; written from its callers here.
package coordination;

// Used by DispatchHolder.
public class QueueCoordinator {
}
