// Stand-in: outside code the program calls; written from its callers here.
package K5;

// Used by TypeTaggedHolder.
public interface i_2 {
}
