// Stand-in: outside code the program calls; written from its callers here.
package serial;

// Used by DeviceWrapper.
public class ObjectReflector {
}
