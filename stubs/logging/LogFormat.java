// Stand-in: outside code the program calls; written from its callers here.
package logging;

// Used by DispatchHolder.
public class LogFormat {
}
