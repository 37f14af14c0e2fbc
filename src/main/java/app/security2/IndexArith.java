/*
 * combine gives 1 minus both arguments; merge gives b + c - 2a, so merge(1, 2, 3) is 3.
 */
package app.security2;

// Used by IntSettings, StoreHolder.
public class IndexArith {
    public static int combine(int a, int b) {
        return 1 - a - b;
    }
    public static int merge(int a, int b, int c) {
        return b + c - 2 * a;
    }
}
