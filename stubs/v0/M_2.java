// Stand-in: outside code the program calls; written from its callers here.
package v0;

// Used by MainThreadTask.
public class M_2 {
}
