// Stand-in: outside code the program calls; written from its callers here.
package tasks;

// Used by DeviceWrapper.
public interface SuccessListener {
}
