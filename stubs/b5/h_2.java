// Stand-in: outside code the program calls; written from its callers here.
package b5;

// Used by TypeTaggedHolder.
public class h_2 {
}
