// Stand-in: outside code the program calls; written from its callers here.
package features;

// Used by DeferredConfig.
public class Feature {
}
