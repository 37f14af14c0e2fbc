// Stand-in: outside code the program calls; written from its callers here.
package util;

// Used by DispatchHolder.
public class BitFlag {
}
