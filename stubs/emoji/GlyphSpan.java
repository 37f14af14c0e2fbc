// Stand-in: outside code the program calls; written from its callers here.
package emoji;

// Used by DispatchHolder.
public class GlyphSpan {
}
