package app.security2;

// Used by IntSettings.
public class ShiftArith {
    public static int fold(int a, int b, int c) {
        return a - b - c - 2;
    }
}
