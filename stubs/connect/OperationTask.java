// Stand-in: outside code the program calls; written from its callers here.
package connect;

// Used by DeviceWrapper.
public class OperationTask {
}
