// Stand-in: outside code the program calls; written from its callers here.
package app.holder;

// Used by TypeTaggedHolder.
public interface b_2 {
}
