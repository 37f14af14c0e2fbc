// Stand-in: outside code the program calls; written from its callers here.
package operations;

// Used by DispatchHolder.
public class BleOperation {
}
