package app.security2;

// Used by StringDecoder.
public class FoldMath {
}
