// Stand-in for RxJava's ObjectHelper (renamed rxchecks.Checks); written from its callers here.
package rxchecks;

public final class Checks {

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static int verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
