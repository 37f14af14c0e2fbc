// Stand-in: outside code the program calls; written from its callers here.
package ble;

// Used by DispatchHolder.
public class CancelHook {
}
