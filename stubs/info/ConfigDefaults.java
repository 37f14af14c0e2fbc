// Stand-in: outside code the program calls; written from its callers here.
package info;

// Used by DeferredConfig.
public class ConfigDefaults {
}
