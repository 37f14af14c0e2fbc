/*
 * combine returns 1 - 4a - b, so a=2 and b=3 give -10.
 */
package app.security2;

// Used by InstallerScanTask.
public class LengthMaskMath {
    public static int combine(int a, int b) {
        return 1 - 4 * a - b;
    }
}
