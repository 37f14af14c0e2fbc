package app.security2;

// Used by InstallerScanTask.
public class SlotIndexMath {
    public static int resolve(int a, int b) {
        return 1 - a - b;
    }
}
