// Stand-in for kotlin.text.StringsKt (renamed h7.n_2); delegates to kotlin-stdlib.
package h7;

public class n_2 {
    public static boolean R(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
