// Stand-in for kotlin.collections.ArraysKt (renamed collections.ArrayUtils); delegates to kotlin-stdlib.
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public class ArrayUtils {
    public static List toList(String[] values) {
        return ArraysKt.toList(values);
    }

    public static String toHex(byte[] bytes, Function1<? super Byte, ? extends CharSequence> format) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", format);
    }
}
