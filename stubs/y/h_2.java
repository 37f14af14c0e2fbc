// Stand-in for the unboxed HapticFeedbackType enum helper (renamed y.h_2); written from its callers here.
package y;

public class h_2 {
    // An unboxed enum value is its ordinal plus one.
    public static int c(int value) {
        return value - 1;
    }
}
