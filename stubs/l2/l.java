// Stand-in: outside code the program calls; written from its callers here.
package l2;

// Used by TypeTaggedHolder.
public class l {
}
