// Stand-in: outside code the program calls; written from its callers here.
package p;

// Used by TypeTaggedHolder.
public class f_2 {
}
