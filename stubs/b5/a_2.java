// Stand-in: outside code the program calls; written from its callers here.
package b5;

// Used by TypeTaggedHolder.
public interface a_2 {
}
