// Stand-in: outside code the program calls; written from its callers here.
package J5;

// Used by TypeTaggedHolder.
public class k_2 {
}
