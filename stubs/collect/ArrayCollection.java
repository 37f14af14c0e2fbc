// Stand-in: outside code the program calls; written from its callers here.
package collect;

// Used by DeferredConfig.
public class ArrayCollection {
}
