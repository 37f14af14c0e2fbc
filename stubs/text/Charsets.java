// Stand-in: outside code the program calls; written from its callers here.
package text;

// Used by PreferenceStore.
public class Charsets {
}
