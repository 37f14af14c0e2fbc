// Stand-in: outside code the program calls; written from its callers here.
package scan;

// Used by DispatchHolder.
public class ScanHelper {
}
