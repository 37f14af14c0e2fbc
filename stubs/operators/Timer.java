// Stand-in: outside code the program calls; written from its callers here.
package operators;

// Used by DeviceWrapper.
public class Timer {
}
