// Stand-in: outside code the program calls; written from its callers here.
package receivers;

// Used by DeviceWrapper.
public class LocationModeReceiver {
}
