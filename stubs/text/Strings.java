// Stand-in: outside code the program calls; written from its callers here.
package text;

// Used by TaskDispatcher.
public class Strings {
}
