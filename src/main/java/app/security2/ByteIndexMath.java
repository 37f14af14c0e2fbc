/*
 * offset sums the first three arguments and subtracts the fourth, so (1, 2, 3, 4) gives 2.
 */
package app.security2;

// Used by InstallerScanTask.
public class ByteIndexMath {
    public static int offset(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
