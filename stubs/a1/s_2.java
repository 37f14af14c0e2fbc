// Stand-in: outside code the program calls; written from its callers here.
package a1;

// Used by MainThreadTask.
public class s_2 {
}
