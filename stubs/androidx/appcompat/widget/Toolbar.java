// Stand-in: outside code the program calls; written from its callers here.
package androidx.appcompat.widget;

// Used by TypeTaggedHolder.
public class Toolbar {
}
