// Stand-in: outside code the program calls; written from its callers here.
package ui;

// Used by DeviceWrapper.
public interface HostCallback {
}
