// Stand-in: outside code the program calls; written from its callers here.
package A6;

// Used by TypeTaggedHolder.
public class m {
}
