// Stand-in: outside code the program calls; written from its callers here.
package f4;

// Used by TypeTaggedHolder.
public class h_2 {
}
