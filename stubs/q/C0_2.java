// Stand-in: outside code the program calls; written from its callers here.
package q;

// Used by TypeTaggedHolder.
public interface C0_2 {
}
