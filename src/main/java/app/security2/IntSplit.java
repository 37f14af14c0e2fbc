package app.security2;

// Used by SessionWorker, StartupTask.
public class IntSplit {
    public static int split(int a, int b) {
        return 1 - 4 * a - b;
    }
}
