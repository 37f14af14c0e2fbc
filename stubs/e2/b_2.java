// Stand-in: outside code the program calls; written from its callers here.
package e2;

// Used by TypeTaggedHolder.
public interface b_2 {
}
