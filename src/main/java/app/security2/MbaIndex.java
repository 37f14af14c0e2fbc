/*
 * add returns 1-a-b, and select returns b+c-2a, so (1,2,3) gives 3.
 */
package app.security2;

// Used by PreferenceStore.
public class MbaIndex {
    public static int add(int a, int b) {
        return 1 - a - b;
    }
    public static int select(int a, int b, int c) {
        return b + c - 2 * a;
    }
}
