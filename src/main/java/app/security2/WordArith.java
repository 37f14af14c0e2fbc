/*
 * select returns a+b+c-d and merge returns 2a-b-c, so merge(4,1,2) gives 5.
 */
package app.security2;

// Used by IntSettings, StoreHolder.
public class WordArith {
    public static int select(int a, int b, int c, int d) {
        return a + b + c - d;
    }
    public static int merge(int a, int b, int c) {
        return 2 * a - b - c;
    }
}
