// Stand-in: outside code the program calls; written from its callers here.
package p4;

// Used by MainThreadTask.
public class a_2 {
}
