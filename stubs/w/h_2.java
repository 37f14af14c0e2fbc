// Stand-in: outside code the program calls; written from its callers here.
package w;

// Used by MainThreadTask, TypeTaggedHolder.
public class h_2 {
}
