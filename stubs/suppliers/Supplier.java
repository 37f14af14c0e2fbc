// Stand-in: outside code the program calls; written from its callers here.
package suppliers;

// Used by j_2.
public class Supplier {
}
