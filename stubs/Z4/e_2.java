// Stand-in: outside code the program calls; written from its callers here.
package Z4;

// Used by TypeTaggedHolder.
public interface e_2 {
}
