// Stand-in: outside code the program calls; written from its callers here.
package events;

// Used by DeviceWrapper.
public class EventBridge {
}
