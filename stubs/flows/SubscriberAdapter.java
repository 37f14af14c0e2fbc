// Stand-in: outside code the program calls; written from its callers here.
package flows;

// Used by DeviceWrapper.
public class SubscriberAdapter {
}
