// Stand-in: outside code the program calls; written from its callers here.
package ble;

// Used by DeviceWrapper.
public class EmitterObserver {
}
