// Stand-in: outside code the program calls; written from its callers here.
package fragment;

// Used by DeviceWrapper.
public class PendingLaunch {
}
