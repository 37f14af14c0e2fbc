// Stand-in: outside code the program calls; written from its callers here.
package d5;

// Used by TypeTaggedHolder.
public class s_2 {
}
