// Stand-in: outside code the program calls; written from its callers here.
package e4;

// Used by MainThreadTask.
public class o_2 {
}
