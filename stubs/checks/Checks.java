// Stand-in: outside code the program calls; written from its callers here.
package checks;

// Used by DeviceWrapper.
public class Checks {
}
