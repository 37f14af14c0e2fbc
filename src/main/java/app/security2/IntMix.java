package app.security2;

// Used by SessionWorker, StartupTask.
public class IntMix {
    public static int mix(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
