// Stand-in: outside code the program calls; written from its callers here.
package collect;

// Used by TaskDispatcher.
public class ImmutableSequence {
}
