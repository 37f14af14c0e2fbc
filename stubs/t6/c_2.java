// Stand-in: outside code the program calls; written from its callers here.
package t6;

// Used by TypeTaggedHolder.
public class c_2 {
}
