// Stand-in: outside code the program calls; written from its callers here.
package box;

// Used by j_2.
public class ValueBox {
}
