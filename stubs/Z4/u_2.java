// Stand-in: outside code the program calls; written from its callers here.
package Z4;

// Used by DeviceConnectorCallback.
public class u_2 {
}
