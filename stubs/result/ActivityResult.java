// Stand-in: outside code the program calls; written from its callers here.
package result;

// Used by DeviceWrapper.
public class ActivityResult {
}
