// Stand-in: outside code the program calls; written from its callers here.
package Y0;

// Used by TypeTaggedHolder.
public class l {
}
