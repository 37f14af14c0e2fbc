/*
 * compute returns a + b + c - d, so inputs 5, 1, 1 and 2 give 5.
 */
package app.security2;

// Used by PreferenceStore.
public class MbaSum {
    public static int compute(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
