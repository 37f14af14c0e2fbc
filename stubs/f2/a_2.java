// Stand-in: outside code the program calls; written from its callers here.
package f2;

// Used by TypeTaggedHolder.
public interface a_2 {
}
