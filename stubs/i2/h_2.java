// Stand-in: outside code the program calls; written from its callers here.
package i2;

// Used by TypeTaggedHolder.
public class h_2 {
}
