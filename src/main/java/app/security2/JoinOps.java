package app.security2;

// Used by DeviceReport.
public class JoinOps {
    public static int join(int a, int b) {
        return 1 - 4 * a - b;
    }
}
