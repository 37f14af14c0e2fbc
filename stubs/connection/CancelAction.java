// Stand-in: outside code the program calls; written from its callers here.
package connection;

// Used by DeviceWrapper.
public class CancelAction {
}
