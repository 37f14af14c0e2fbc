// Stand-in: outside code the program calls; written from its callers here.
package V1;

// Used by MainThreadTask, TypeTaggedHolder.
public class c_2 {
}
