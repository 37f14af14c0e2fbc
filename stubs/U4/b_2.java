// Stand-in: outside code the program calls; written from its callers here.
package U4;

// Used by TypeTaggedHolder.
public interface b_2 {
}
