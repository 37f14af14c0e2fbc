// Stand-in: outside code the program calls; written from its callers here.
package Z4;

// Used by SessionCallback, TypeTaggedHolder.
public class v_2 {
}
