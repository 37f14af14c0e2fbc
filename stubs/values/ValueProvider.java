// Stand-in: outside code the program calls; written from its callers here.
package values;

// Used by j_2.
public class ValueProvider {
}
