// Stand-in: outside code the program calls; written from its callers here.
package b6;

// Used by MainThreadTask.
public class c_2 {
}
