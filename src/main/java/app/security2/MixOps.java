/*
 * Pure int helpers that differ only in arity. The four-argument combine returns a+b+c-d, blend
 * returns 2a-b-c, merge returns 1-a-b, and the three-argument combine returns b+c-2a, so
 * combine(1,2,3) is 3.
 */
package app.security2;

// Used by ByteTransform2, DeviceReport, NullableStringHolder, QueryBase.
public class MixOps {
    public static int combine(int a, int b, int c, int d) {
        return a + b + c - d;
    }
    public static int blend(int a, int b, int c) {
        return 2 * a - b - c;
    }
    public static int merge(int a, int b) {
        return 1 - a - b;
    }
    public static int combine(int a, int b, int c) {
        return b + c - 2 * a;
    }
}
