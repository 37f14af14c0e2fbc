package app.security2;

// Used by TypeTaggedHolder.
public class N {
}
