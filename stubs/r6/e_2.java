// Stand-in: outside code the program calls; written from its callers here.
package r6;

// Used by TypeTaggedHolder.
public interface e_2 {
}
