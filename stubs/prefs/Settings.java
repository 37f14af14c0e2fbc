// Stand-in: outside code the program calls; written from its callers here.
package prefs;

// Used by DeferredConfig.
public class Settings {
}
