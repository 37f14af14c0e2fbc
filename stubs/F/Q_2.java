// Stand-in: outside code the program calls; written from its callers here.
package F;

// Used by TypeTaggedHolder.
public class Q_2 {
}
