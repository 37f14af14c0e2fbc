// Stand-in for an array-joining helper (renamed); written from its callers here.
package text;

public class Joiner {
    public static String join(String[] values) {
        return String.join(",", values);
    }
}
