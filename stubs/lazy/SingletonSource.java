// Stand-in: outside code the program calls; written from its callers here.
package lazy;

// Used by DispatchHolder.
public class SingletonSource {
}
