// Stand-in: outside code the program calls; written from its callers here.
package rx;

// Used by DispatchHolder.
public class OperationEmitter {
}
