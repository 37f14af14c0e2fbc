// Stand-in: outside code the program calls; written from its callers here.
package intrinsics;

// Used by TaskDispatcher.
public class NullChecks {
}
