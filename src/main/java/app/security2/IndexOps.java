/*
 * combine weights a by four: (1, 2) gives 1 - 4 - 2 = -5; sum gives 1 - a - b; pick gives b + c -
 * 2a.
 */
package app.security2;

// Used by ByteTransform2, NullableStringHolder, PublicKeyStore, QueryBase.
public class IndexOps {
    public static int combine(int a, int b) {
        return 1 - 4 * a - b;
    }
    public static int sum(int a, int b) {
        return 1 - a - b;
    }
    public static int pick(int a, int b, int c) {
        return b + c - 2 * a;
    }
}
