// Stand-in: outside code the program calls; written from its callers here.
package inject;

// Used by DeviceWrapper.
public interface Provider {
}
