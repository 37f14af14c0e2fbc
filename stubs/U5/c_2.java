// Stand-in: outside code the program calls; written from its callers here.
package U5;

// Used by TypeTaggedHolder.
public class c_2 {
}
