/*
 * One integer formula: the three arguments summed plus one, e.g. (1, 2, 3) gives 7.
 */
package app.security2;

// Used by SignatureChecker.
public class BitLogic {
    public static int combine(int a, int b, int c) {
        return a + b + c + 1;
    }
}
