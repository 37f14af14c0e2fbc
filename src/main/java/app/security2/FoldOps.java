package app.security2;

// Used by DeviceReport.
public class FoldOps {
    public static int fold(int a, int b, int c) {
        return a + b + c + 1;
    }
}
