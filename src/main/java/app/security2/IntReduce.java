/*
 * reduce gives 1 - a - b; pick gives b + c - 2a, so pick(2, 5, 1) is 2.
 */
package app.security2;

// Used by SessionWorker, StartupTask.
public class IntReduce {
    public static int reduce(int a, int b) {
        return 1 - a - b;
    }
    public static int pick(int a, int b, int c) {
        return b + c - 2 * a;
    }
}
