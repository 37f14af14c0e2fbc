// Stand-in for Play services' Preconditions; written from its callers here.
package app.util;

import java.util.Objects;

public class Guard {
    public static void requireNotNull(Object value) {
        Objects.requireNonNull(value, "null reference");
    }
}
