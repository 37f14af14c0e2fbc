// Stand-in: outside code the program calls; written from its callers here.
package builders;

// Used by TaskDispatcher.
public class TargetBuilder {
}
