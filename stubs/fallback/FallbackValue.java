// Stand-in: outside code the program calls; written from its callers here.
package fallback;

// Used by DeferredConfig.
public class FallbackValue {
}
