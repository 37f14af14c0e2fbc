// Stand-in: outside code the program calls; written from its callers here.
package C0;

// Used by MainThreadTask.
public class J_2 {
}
