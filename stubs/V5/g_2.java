// Stand-in: outside code the program calls; written from its callers here.
package V5;

// Used by ConnectivityStreamHandler, TypeTaggedHolder.
public class g_2 {
}
