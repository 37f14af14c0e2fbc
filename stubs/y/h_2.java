// Stand-in: outside code the program calls; written from its callers here.
package y;

// Used by TypeTaggedHolder.
public class h_2 {
}
