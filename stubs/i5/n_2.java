// Stand-in: outside code the program calls; written from its callers here.
package i5;

// Used by TypeTaggedHolder.
public class n_2 {
}
