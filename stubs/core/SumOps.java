// Stand-in: outside code the program calls; written from its callers here.
package core;

// Used by DeviceWrapper.
public class SumOps {
}
