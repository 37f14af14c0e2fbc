// Stand-in: outside code the program calls; written from its callers here.
package gatt;

// Used by DeviceWrapper.
public class GattSession {
}
