/*
 * Returns the value unchanged, or throws IllegalArgumentException with the given message if the
 * value is null.
 */
package app.security2;

public class Preconditions {
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
