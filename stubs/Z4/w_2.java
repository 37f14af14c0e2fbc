// Stand-in: outside code the program calls; written from its callers here.
package Z4;

// Used by ListCallback, SessionCallback.
public class w_2 {
}
