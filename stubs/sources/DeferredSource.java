// Stand-in: outside code the program calls; written from its callers here.
package sources;

// Used by DeviceWrapper.
public class DeferredSource {
}
