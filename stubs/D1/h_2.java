// Stand-in: outside code the program calls; written from its callers here.
package D1;

// Used by SupplierCallback.
public class h_2 {
}
