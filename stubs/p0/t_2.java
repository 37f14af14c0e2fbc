// Stand-in: outside code the program calls; written from its callers here.
package p0;

// Used by TypeTaggedHolder.
public class t_2 {
}
