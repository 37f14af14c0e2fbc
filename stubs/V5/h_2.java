// Stand-in: outside code the program calls; written from its callers here.
package V5;

// Used by ConnectivityStreamHandler, MainThreadTask, TypeTaggedHolder.
public class h_2 {
}
