// Stand-in: outside code the program calls; written from its callers here.
package w;

// Used by TypeTaggedHolder.
public class c_2 {
}
