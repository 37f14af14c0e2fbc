// Stand-in: outside code the program calls; written from its callers here.
package collection;

// Used by DispatchHolder.
public class SimpleMap {
}
