package app.security2;

// Used by SessionWorker, StartupTask.
public class BitMix {
    public static int merge(int a, int b, int c) {
        return a + b + c + 1;
    }
}
