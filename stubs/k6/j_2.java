// Stand-in: outside code the program calls; written from its callers here.
package k6;

// Used by TypeTaggedHolder.
public interface j_2 {
}
