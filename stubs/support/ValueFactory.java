// Stand-in: outside code the program calls; written from its callers here.
package support;

// Used by DeviceWrapper.
public class ValueFactory {
}
