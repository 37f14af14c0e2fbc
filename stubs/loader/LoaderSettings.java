// Stand-in: outside code the program calls; written from its callers here.
package loader;

// Used by j_2.
public class LoaderSettings {
}
