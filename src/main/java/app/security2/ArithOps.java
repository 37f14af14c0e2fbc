package app.security2;

// Used by ByteTransform2, QueryBase, SignatureChecker.
public class ArithOps {
}
