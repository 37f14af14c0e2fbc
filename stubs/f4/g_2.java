// Stand-in: outside code the program calls; written from its callers here.
package f4;

// Used by MainThreadTask, TypeTaggedHolder.
public class g_2 {
}
