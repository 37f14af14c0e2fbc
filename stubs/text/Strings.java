// Stand-in for an outlined Kotlin string-template helper (renamed text.Strings); written from its callers here.
package text;

public final class Strings {
    public static StringBuilder prefixed(String prefix) {
        return new StringBuilder(prefix);
    }
}
