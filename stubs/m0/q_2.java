// Stand-in: outside code the program calls; written from its callers here.
package m0;

// Used by TypeTaggedHolder.
public class q_2 {
}
