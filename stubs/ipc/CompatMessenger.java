// Stand-in: outside code the program calls; written from its callers here.
package ipc;

// Used by DispatchHolder.
public class CompatMessenger {
}
