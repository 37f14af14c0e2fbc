// Stand-in: outside code the program calls; written from its callers here.
package g5;

// Used by TypeTaggedHolder.
public class f_2 {
}
