/*
 * Small integer formulas: combine and mixPair give the same result, e.g. (2, 3) gives 1 - 2 - 3 =
 * -4, and mixTriple(1, 2, 3) gives 3.
 */
package app.security2;

// Used by ByteTransform2, QueryBase, SignatureChecker.
public class ArithOps {
    public static int combine(int a, int b) {
        return 1 - a - b;
    }
    public static int mixPair(int a, int b) {
        return 1 - a - b;
    }
    public static int mixTriple(int a, int b, int c) {
        return b + c - 2 * a;
    }
}
