// Stand-in: outside code the program calls; written from its callers here.
package k2;

// Used by TypeTaggedHolder.
public class d_2 {
}
