/*
 * sum returns 1-a-b, and select returns b+c-2a, so select(2,5,1) gives 2.
 */
package app.security2;

// Used by ConfigStarter, StringDecoder.
public class SumMath {
    public static int sum(int a, int b) {
        return 1 - a - b;
    }
    public static int select(int a, int b, int c) {
        return b + c - 2 * a;
    }
}
